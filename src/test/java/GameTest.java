/*
 * Runs the whole game end to end through its Swing window. Each test builds a fresh engine and
 * interface the way Game.main does, types lines into the real entry field on the event thread, and
 * checks only the text added to the log since typing began. Long scripts, and commands that only
 * work in a replay, go through a temporary file played back with the 'test' command. The shared
 * state is aGui, which demarrer replaces before each test and again inside tests that need a new
 * game. Images and replay files are looked up from the working directory, so the tests must run
 * from the directory that holds image_jeu.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.MediaTracker;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Un test par action du joueur : le jeu est lancé comme le fait Game,
 * les commandes sont tapées dans le vrai champ de saisie et la réponse est lue dans le journal.
 */
class GameTest
{
    /**
     * Route from the starting room to the room the tests call the white room; chargerEtTirer
     * confirms the arrival through the 'salle blanche' text after firing.
     */
    private static final String[] VERS_SALLE_BLANCHE = {"go ouest", "go sud", "go bas", "go est", "go est", "go sud"};
    /**
     * The tests read its package-private aLog, aEntryField and aImage fields directly.
     */
    private UserInterface aGui;

    /**
     * Lance une partie comme Game.main.
     */
    @BeforeEach
    void demarrer()
    {
        GameEngine vEngine = new GameEngine();
        aGui = new UserInterface(vEngine);
        // Same order as Game.main: the interface needs the engine to forward typed lines, and the
        // engine receives the interface only afterwards.
        vEngine.setGUI(aGui);
    }

    /**
     * Tape les lignes dans le champ de saisie, chacune suivie d'Entrée.
     *
     * @param pLignes Les lignes à taper
     * @return Ce que le journal a reçu pendant ce temps
     */
    private String taper(final String... pLignes) throws Exception
    {
        // Marks the current log length so that the result holds only this call's output; this
        // works because print only ever appends to the log.
        int vDebut = aGui.aLog.getText().length();
        for (String vLigne : pLignes)
        {
            // postActionEvent runs the field's listeners, so actionPerformed clears the field and
            // calls the engine synchronously on the event thread; invokeAndWait makes each line
            // finish before the next one is typed or the log is read.
            SwingUtilities.invokeAndWait(() ->
            {
                aGui.aEntryField.setText(vLigne);
                aGui.aEntryField.postActionEvent();
            });
        }
        return aGui.aLog.getText().substring(vDebut);
    }

    /**
     * Écrit les lignes dans rejeu_test.txt du dossier de travail, puis tape 'test rejeu_test'.
     *
     * @param pLignes Les lignes du fichier
     * @return Ce que le journal a reçu pendant le rejeu
     */
    private String rejouer(final String... pLignes) throws Exception
    {
        // The path is relative to the working directory, and the finally block deletes the file
        // even if the replay throws.
        Path vFichier = Path.of("rejeu_test.txt");
        Files.writeString(vFichier, String.join("\n", pLignes) + "\n");
        try
        {
            // The command names the file without its .txt suffix, which this test expects the
            // engine to add.
            return taper("test rejeu_test");
        }
        finally
        {
            Files.delete(vFichier);
        }
    }

    /**
     * An ImageIcon built from a path keeps that path as its description, and a COMPLETE load
     * status shows that the file was really found.
     */
    @Test
    void leDemarrageMontreLaSalleDeDepart()
    {
        String vLog = aGui.aLog.getText();
        assertTrue(vLog.contains("Bienvenue dans All in Cheat!"));
        assertTrue(vLog.contains("Vous êtes dans la salle de TP."));
        assertTrue(vLog.contains("Sorties : ouest"));
        assertTrue(vLog.contains("Téléphone") && vLog.contains("Anti-sèche"));
        ImageIcon vImage = (ImageIcon) aGui.aImage.getIcon();
        assertEquals("./image_jeu/salle_tp.jpg", vImage.getDescription());
        assertEquals(MediaTracker.COMPLETE, vImage.getImageLoadStatus());
    }

    /**
     * Every parser command word must appear in the help text, and the grade must start at 0.0. A
     * 'help' with a second word is expected to be refused and to print no time report.
     */
    @Test
    void helpDonneLesCommandesEtLeScore() throws Exception
    {
        String vAide = taper("help");
        for (String vMot : "quitter go help observer manger back test prendre déposer charger tirer détails inventaire rendre alea".split(" "))
        {
            assertTrue(vAide.contains(vMot), vMot);
        }
        assertTrue(vAide.contains("Votre note actuelle est: 0.0/20."));
        assertTrue(vAide.contains("'manger' vous permet de manger"));
        String vRefus = taper("help x");
        assertTrue(vRefus.contains("Je ne comprends pas ce que vous me dites."));
        assertFalse(vRefus.contains("Temps restant"));
    }

    /**
     * 'go' with no direction only lists the exits. 'go ouest maintenant' checks that Parser drops
     * every word after the second. After the three earlier attempts and this move, the time left
     * is expected to be 96 out of 100.
     */
    @Test
    void goDeplaceLeJoueurParLesSorties() throws Exception
    {
        String vSansDirection = taper("go");
        assertTrue(vSansDirection.contains("Sorties : ouest"));
        assertFalse(vSansDirection.contains("Temps restant"));
        assertTrue(taper("go dehors").contains("Je ne comprends pas dans quelle direction"));
        assertTrue(taper("go nord").contains("Il n'y a pas de porte dans cette direction!"));
        String vCouloir = taper("go ouest maintenant");
        assertTrue(vCouloir.contains("Vous êtes dans le couloir."));
        assertTrue(vCouloir.contains("Temps restant : 96/100."));
        assertEquals("./image_jeu/couloir.jpg", ((ImageIcon) aGui.aImage.getIcon()).getDescription());
    }

    /**
     * 'back' with an empty history is refused; after two moves, two 'back' commands retrace them
     * in reverse order.
     */
    @Test
    void backRevientDansLaSallePrecedente() throws Exception
    {
        assertTrue(taper("back").contains("Vous ne pouvez pas revenir en arrière."));
        taper("go ouest", "go nord");
        assertTrue(taper("back").contains("Vous êtes dans le couloir."));
        assertTrue(taper("back").contains("Vous êtes dans la salle de TP."));
    }

    /**
     * Observing Ordinateur is expected to list what it holds with the inventory wording, and the
     * room listing must stop naming it. 'Objets : \n' means the room lists no object:
     * getLongDescription ends with an empty item string, and println adds the newline.
     */
    @Test
    void observerMontreLaSalleEtSesObjets() throws Exception
    {
        assertTrue(taper("observer").contains("Vous êtes dans la salle de TP."));
        assertTrue(taper("observer Téléphone").contains("un téléphone portable Samsumg S11 Pro."));
        assertTrue(taper("observer Poubelle").contains("Il n'y a pas d'item correspondant"));
        taper("go ouest", "go sud", "go bas", "go sud", "go ouest");
        assertTrue(taper("observer Ordinateur").contains("Vous portez : Google"));
        assertFalse(taper("observer").contains("Ordinateur"));
        taper("go est", "go nord", "go ouest", "go bas");
        assertTrue(taper("observer Voiture").contains("Cahier"));
        assertTrue(taper("observer").contains("Objets : \n"));
    }

    /**
     * Taking both starting items empties the start room. HashMap key order is not fixed, so either
     * order of Téléphone and Poubelle is accepted in the listing.
     */
    @Test
    void prendreEtDeposerDeplacentLesObjets() throws Exception
    {
        assertTrue(taper("prendre Téléphone").contains("Vous avez pris Téléphone."));
        assertTrue(taper("prendre Anti-sèche").contains("Objets : \n"));
        assertTrue(taper("prendre Téléphone").contains("Cet objet n'est pas dans la pièce."));
        assertTrue(taper("prendre").contains("Je ne comprends pas ce que vous voulez prendre?"));
        taper("go ouest");
        assertTrue(taper("prendre Poubelle").contains("Cet objet est trop lourd pour vous."));
        String vDepot = taper("déposer Téléphone");
        assertTrue(vDepot.contains("Vous avez déposé Téléphone."));
        assertTrue(vDepot.contains("Téléphone Poubelle") || vDepot.contains("Poubelle Téléphone"));
        assertTrue(taper("déposer Téléphone").contains("Vous ne possédez pas cet objet."));
    }

    /**
     * The two starting items are expected to weigh 5 units together.
     */
    @Test
    void inventaireDonneLesObjetsEtLeurPoids() throws Exception
    {
        assertTrue(taper("inventaire").contains("Votre inventaire est vide."));
        String vInventaire = taper("prendre Téléphone", "prendre Anti-sèche", "inventaire");
        assertTrue(vInventaire.contains("Vous portez : "));
        assertTrue(vInventaire.contains("Le poids total de votre inventaire est de 5 unité(s)."));
    }

    /**
     * Expected score sequence: 2.5 after the first study in the corridor, then a refused repeat,
     * then 0.0 after studying again back in the start room, then -2.0 in another room. The last
     * study ends the game as lost, with a score of 0.0 and a disabled entry field.
     */
    @Test
    void detailsDonneDesPointsUneFoisEtPunitLaTriche() throws Exception
    {
        taper("prendre Téléphone", "go ouest");
        assertTrue(taper("détails Téléphone").contains("Score: 2.5/20."));
        assertTrue(taper("détails Téléphone").contains("Vous avez déjà étudié cet objet."));
        assertTrue(taper("détails Anti-sèche").contains("Il n'y a pas d'objet correspondant"));
        taper("go est");
        assertTrue(taper("détails Téléphone").contains("Score: 0.0/20."));
        taper("go ouest", "go sud", "go bas", "go est", "go est", "go nord");
        assertTrue(taper("détails Téléphone").contains("Score: -2.0/20."));
        taper("go sud", "go ouest", "go sud");
        String vFin = taper("détails Téléphone");
        assertTrue(vFin.contains("Vous avez perdu..."));
        assertTrue(vFin.contains("Votre score est de : 0.0/20."));
        assertFalse(aGui.aEntryField.isEnabled());
    }

    /**
     * A non-food item can't be eaten. Taking the cookie is expected to leave 84, and eating it to
     * give 114, a gain of 30 that goes past the 100 shown as the maximum.
     */
    @Test
    void mangerLeCookieDonneDuTemps() throws Exception
    {
        assertTrue(taper("prendre Téléphone", "manger Téléphone").contains("Vous ne pouvez pas manger cet objet...."));
        taper("go ouest", "go sud", "go bas", "go est", "go nord");
        assertTrue(taper("manger Cookie-magique").contains("Il n'y a pas d'objet correspondant"));
        assertTrue(taper("prendre Cookie-magique").contains("Temps restant : 84/100."));
        assertTrue(taper("manger Cookie-magique").contains("Temps restant : 114/100."));
    }

    /**
     * Firing needs the beamer in the inventory and then a charge. After charging in the white room
     * and leaving north, firing returns there, and the test then expects 'back' to be refused.
     */
    @Test
    void chargerEtTirerRameneDansLaSalleChargee() throws Exception
    {
        assertTrue(taper("tirer").contains("Vous ne possédez pas cet item sur vous."));
        taper(VERS_SALLE_BLANCHE);
        taper("prendre Téléporteur");
        assertTrue(taper("tirer").contains("Votre téléporteur n'est pas chargé."));
        assertTrue(taper("charger Téléporteur").contains("Votre téléporteur est chargé."));
        taper("go nord");
        assertTrue(taper("tirer").contains("Vous êtes dans la salle blanche."));
        assertTrue(taper("back").contains("Vous ne pouvez pas revenir en arrière."));
    }

    /**
     * Without a chosen destination, the north exit still leads to some room, because
     * TransporterRoom.getExit picks at random from its map. Typed directly, 'alea' is expected to
     * be refused, so a fresh game forces the destination through a replay instead.
     */
    @Test
    void laSalleBlancheMeneALaSalleChoisieParAlea() throws Exception
    {
        taper(VERS_SALLE_BLANCHE);
        String vSortie = taper("go nord");
        assertTrue(vSortie.contains("Vous êtes "));
        assertFalse(vSortie.contains("Il n'y a pas de porte"));
        assertTrue(taper("alea Rue_1").contains("Vous ne pouvez pas utiliser cette commande."));
        demarrer();
        String vRejeu = rejouer("go ouest", "go sud", "go bas", "go est", "go est", "go sud", "alea Rue_1", "go nord");
        assertTrue(vRejeu.contains("> go nord\nVous êtes dans la première partie de la rue."));
    }

    /**
     * Replayed lines are echoed with a '> ' prefix. After one move in a replay the time left is
     * expected to be 97, and an unknown file name is refused.
     */
    @Test
    void testRejoueLesLignesDuFichier() throws Exception
    {
        String vRejeu = rejouer("go ouest", "inventaire");
        assertTrue(vRejeu.contains("> go ouest"));
        assertTrue(vRejeu.contains("Vous êtes dans le couloir."));
        assertTrue(vRejeu.contains("Temps restant : 97/100."));
        assertTrue(taper("test absent").contains("Je ne comprend pas ce que vous voulez tester..."));
    }

    /**
     * Handing in the paper outside the start room is refused, while handing it in at the start
     * room with a low score loses against the 16/20 goal. The replayed route studies enough items
     * to reach 17.0 and then hands in at the start room.
     */
    @Test
    void rendreFinitLaPartieDansLaSalleDeDepart() throws Exception
    {
        assertTrue(taper("go ouest", "rendre").contains("Vous ne pouvez pas rendre votre copie"));
        String vPerdu = taper("go est", "rendre");
        assertTrue(vPerdu.contains("L'objectif était de 16/20..."));
        assertFalse(aGui.aEntryField.isEnabled());
        demarrer();
        String vGagne = rejouer("prendre Téléphone", "prendre Anti-sèche", "go ouest", "détails Téléphone", "détails Anti-sèche",
            "go sud", "go bas", "go sud", "prendre Manuel-physique", "prendre Livre-physique", "détails Manuel-physique",
            "détails Livre-physique", "go ouest", "observer Ordinateur", "détails Google", "go est", "go nord", "go est", "go est",
            "go nord", "prendre Corrigé", "go sud", "détails Corrigé", "go est", "prendre Montre-connectée",
            "détails Montre-connectée", "go ouest", "go ouest", "go sud", "prendre Copie-élève", "go nord", "détails Copie-élève",
            "go ouest", "go haut", "go nord", "go est", "rendre");
        assertTrue(vGagne.contains("Vous avez gagné!"));
        assertTrue(vGagne.contains("Votre score est de : 17.0/20."));
        assertFalse(aGui.aEntryField.isEnabled());
    }

    /**
     * 'quitter' with a second word is refused and leaves the entry field enabled.
     */
    @Test
    void quitterFinitLaPartie() throws Exception
    {
        assertTrue(taper("quitter x").contains("Quitter quoi?"));
        assertTrue(aGui.aEntryField.isEnabled());
        assertTrue(taper("quitter").contains("Merci d'avoir joué à All in Cheat!"));
        assertFalse(aGui.aEntryField.isEnabled());
    }

    /**
     * After three commands, each of the 94 empty lines is refused as unknown. The test expects the
     * time to reach 50 and give one half-time warning, then run out away from the start room, so
     * the score becomes 0.0 despite the earlier 2.5.
     */
    @Test
    void laFinDuTempsHorsDeLaSalleDeDepartDonneZero() throws Exception
    {
        taper("prendre Téléphone", "go ouest", "détails Téléphone");
        String[] vLignesVides = new String[94];
        Arrays.fill(vLignesVides, "");
        String vFin = taper(vLignesVides);
        assertTrue(vFin.contains("Je ne comprends pas ce que vous voulez..."));
        // Matching first and last positions, together with the next assertion, mean the warning
        // appears exactly once.
        assertEquals(vFin.indexOf("La moitié de votre temps est écoulé..."), vFin.lastIndexOf("La moitié de votre temps est écoulé..."));
        assertTrue(vFin.contains("Temps restant : 50/100.\nLa moitié de votre temps est écoulé..."));
        assertTrue(vFin.contains("Vous n'avez pas eu le temps de rendre votre copie..."));
        assertTrue(vFin.contains("Votre score est de : 0.0/20."));
        assertFalse(aGui.aEntryField.isEnabled());
    }

    /**
     * Going west from the room this route reaches is expected to spring a trap that clears the
     * history. Moves made after it are recorded again, so 'back' returns to the room left by the
     * last move.
     */
    @Test
    void leFoyerDepuisEpis4EffaceLHistorique() throws Exception
    {
        taper("go ouest", "go sud", "go bas", "go est", "go est", "go nord");
        assertTrue(taper("go ouest").contains("Vous venez de prendre un trap."));
        assertTrue(taper("back").contains("Vous ne pouvez pas revenir en arrière."));
        taper("go sud", "go nord");
        assertTrue(taper("back").contains("Vous êtes dans la deuxième partie de la rue."));
    }
}
