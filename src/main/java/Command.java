/**
 * Une commande tapée par le joueur : un mot de commande et un second mot facultatif.
 * Le mot de commande est null quand la commande est inconnue.
 */
public class Command
{
    private String aCommandWord;
    private String aSecondWord;

    /**
     * Crée une commande.
     *
     * @param pCommandWord Le mot de commande, ou null s'il est inconnu
     * @param pSecondWord  Le second mot, ou null s'il n'y en a pas
     */
    public Command(final String pCommandWord, final String pSecondWord)
    {
        aCommandWord = pCommandWord;
        aSecondWord = pSecondWord;
    }

    /**
     * @return Le mot de commande
     */
    public String getCommandWord()
    {
        return aCommandWord;
    }

    /**
     * @return Le second mot, ou null s'il n'y en a pas
     */
    public String getSecondWord()
    {
        return aSecondWord;
    }

    /**
     * @return true si la commande a un second mot
     */
    public boolean hasSecondWord()
    {
        return aSecondWord != null;
    }

    /**
     * @return true si le mot de commande est inconnu
     */
    public boolean isUnknown()
    {
        return aCommandWord == null;
    }
}
