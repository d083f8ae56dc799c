/**
 * Un objet du jeu, qui peut donner des points quand on l'étudie avec 'détails'.
 */
public class Item
{
    private String aNom;
    private String aDescription;
    private int aPoids;
    private String aReponse;
    private int aPoints;
    private boolean aRepDejaLue;

    /**
     * Crée un objet dont la réponse n'a pas encore été lue.
     *
     * @param pNom         Le nom de l'objet
     * @param pDescription La description de l'objet
     * @param pPoids       Le poids de l'objet
     * @param pReponse     La réponse que donne l'objet avec 'détails'
     * @param pPoints      Les points que donne l'objet avec 'détails'
     */
    public Item(final String pNom, final String pDescription, final int pPoids, final String pReponse, final int pPoints)
    {
        aNom = pNom;
        aDescription = pDescription;
        aPoids = pPoids;
        aReponse = pReponse;
        aPoints = pPoints;
        aRepDejaLue = false;
    }

    /**
     * @return Le nom de l'objet
     */
    public String getNom()
    {
        return aNom;
    }

    /**
     * @return Le poids de l'objet
     */
    public int getPoids()
    {
        return aPoids;
    }

    /**
     * @return Le nom, la description et le poids de l'objet
     */
    public String getLongItemDescription()
    {
        return aNom + " : " + aDescription + " Poids : " + aPoids + " unité(s).";
    }

    /**
     * @return La réponse de l'objet
     */
    public String getReponse()
    {
        return aReponse;
    }

    /**
     * @return Les points de l'objet
     */
    public int getPoints()
    {
        return aPoints;
    }

    /**
     * @return true si la réponse a déjà été lue
     */
    public boolean getRepDejaLue()
    {
        return aRepDejaLue;
    }

    /**
     * @param pRepDejaLue true quand la réponse a été lue
     */
    public void setRepDejaLue(final boolean pRepDejaLue)
    {
        aRepDejaLue = pRepDejaLue;
    }
}
