/**
 * Le téléporteur : il retient une salle quand on le charge et y ramène quand on tire.
 */
public class Beamer extends Item
{
    private Room aChargedRoom;

    /**
     * Crée un téléporteur vide, sans réponse ni points.
     *
     * @param pNom         Le nom de l'objet
     * @param pDescription La description de l'objet
     * @param pPoids       Le poids de l'objet
     */
    public Beamer(final String pNom, final String pDescription, final int pPoids)
    {
        super(pNom, pDescription, pPoids, "", 0);
    }

    /**
     * @param pRoom La salle à retenir, ou null pour vider le téléporteur
     */
    public void charge(final Room pRoom)
    {
        aChargedRoom = pRoom;
    }

    /**
     * @return La salle retenue, ou null si le téléporteur n'est pas chargé
     */
    public Room fire()
    {
        return aChargedRoom;
    }
}
