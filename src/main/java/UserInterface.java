import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * La fenêtre du jeu : l'image de la salle en haut, le journal au milieu
 * et le champ où le joueur tape ses commandes en bas.
 */
public class UserInterface implements ActionListener
{
    private GameEngine aEngine;
    private JFrame aFrame;
    JLabel aImage;
    JTextArea aLog;
    JTextField aEntryField;

    /**
     * Ouvre la fenêtre du jeu.
     *
     * @param pGameEngine Le moteur qui reçoit les commandes tapées
     */
    public UserInterface(final GameEngine pGameEngine)
    {
        aEngine = pGameEngine;
        aFrame = new JFrame("All in Cheat");
        aImage = new JLabel();
        aLog = new JTextArea(20, 80);
        aLog.setEditable(false);
        aEntryField = new JTextField(80);
        aEntryField.addActionListener(this);
        aFrame.add(aImage, BorderLayout.NORTH);
        aFrame.add(new JScrollPane(aLog), BorderLayout.CENTER);
        aFrame.add(aEntryField, BorderLayout.SOUTH);
        aFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        aFrame.pack();
        aFrame.setVisible(true);
        aEntryField.requestFocus();
    }

    /**
     * Ajoute un texte au journal et en garde la fin visible.
     *
     * @param pText Le texte à ajouter
     */
    public void print(final String pText)
    {
        aLog.append(pText);
        aLog.setCaretPosition(aLog.getDocument().getLength());
    }

    /**
     * Ajoute un texte et un retour à la ligne au journal.
     *
     * @param pText Le texte à ajouter
     */
    public void println(final String pText)
    {
        print(pText + "\n");
    }

    /**
     * Affiche l'image dont le chemin est relatif au dossier de travail.
     *
     * @param pImageName Le chemin de l'image
     */
    public void showImage(final String pImageName)
    {
        aImage.setIcon(new ImageIcon(pImageName));
        aFrame.pack();
    }

    /**
     * Active ou désactive le champ de saisie.
     *
     * @param pOnOff false pour ne plus accepter de commande
     */
    public void enable(final boolean pOnOff)
    {
        aEntryField.setEnabled(pOnOff);
    }

    /**
     * Envoie la ligne tapée au moteur et vide le champ.
     *
     * @param pE L'évènement de la touche Entrée
     */
    @Override
    public void actionPerformed(final ActionEvent pE)
    {
        String vLigne = aEntryField.getText();
        aEntryField.setText("");
        aEngine.interpretCommand(vLigne);
    }
}
