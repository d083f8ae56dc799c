import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/**
 * Découpe une ligne tapée par le joueur en une commande de deux mots au plus.
 */
public class Parser
{
    private final List<String> aValidCommands = Arrays.asList("quitter", "go", "help", "observer", "manger", "back", "test",
        "prendre", "déposer", "charger", "tirer", "détails", "inventaire", "rendre", "alea");

    /**
     * Découpe la ligne sur les espaces ; les mots après le second sont ignorés.
     *
     * @param pInputLine La ligne tapée
     * @return La commande, inconnue si le premier mot n'est pas un mot de commande
     */
    public Command getCommand(final String pInputLine)
    {
        String vWord1 = null;
        String vWord2 = null;
        Scanner vTokenizer = new Scanner(pInputLine);
        if (vTokenizer.hasNext())
        {
            vWord1 = vTokenizer.next();
            if (vTokenizer.hasNext())
            {
                vWord2 = vTokenizer.next();
            }
        }
        if (!aValidCommands.contains(vWord1))
        {
            vWord1 = null;
        }
        return new Command(vWord1, vWord2);
    }

    /**
     * @return Les mots de commande sur une ligne
     */
    public String getCommandString()
    {
        return String.join(" ", aValidCommands);
    }
}
