/*
 * Checks two rules directly on the model classes, with no window: the weight limit in Player.take
 * and how TransporterRoom picks its exits.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.HashMap;
import org.junit.jupiter.api.Test;

/**
 * Les règles des salles et du joueur sur lesquelles reposent les commandes.
 */
class RulesTest
{
    @Test
    void prendreAccepteJusquaQuaranteUnites()
    {
        Room vSalle = new Room("dans une salle.", null);
        vSalle.getItems().addItem(new Item("Sac", "un sac.", 39, "", 0));
        vSalle.getItems().addItem(new Item("Clé", "une clé.", 1, "", 0));
        vSalle.getItems().addItem(new Item("Gomme", "une gomme.", 1, "", 0));
        Player vJoueur = new Player("Joueur", vSalle);
        Parser vParser = new Parser();
        // 39 + 1 = 40 is accepted because take refuses only a total above 40; one more unit would
        // make 41, so the inventory stays at 40.
        vJoueur.take(vParser.getCommand("prendre Sac"));
        assertEquals("Vous avez pris Clé.", vJoueur.take(vParser.getCommand("prendre Clé")));
        assertEquals("Cet objet est trop lourd pour vous.", vJoueur.take(vParser.getCommand("prendre Gomme")));
        assertEquals(40, vJoueur.getInventaire().getPoidsTotal());
    }

    @Test
    void laSalleDeTeleportationTireDansLaCarteQuElleGarde()
    {
        HashMap<String, Room> vRooms = new HashMap<String, Room>();
        Room vTransporter = new TransporterRoom("dans la salle blanche.", null, vRooms);
        vTransporter.setExits("nord", vTransporter);
        Room vRue = new Room("dans la rue.", null);
        // The room is added after the transporter is built and still counts, because the
        // constructor keeps the map itself. With a single room the random pick is certain, and the
        // exit's own target is ignored.
        vRooms.put("Rue", vRue);
        assertNull(vTransporter.getExit("sud"));
        assertEquals(vRue, vTransporter.getExit("nord"));
    }
}
