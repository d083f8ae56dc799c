import java.util.HashMap;

/**
 * Une salle de l'école : sa description, son image, ses sorties et ses objets.
 */
public class Room
{
    private String aDescription;
    private String aImageName;
    private HashMap<String, Room> aExits;
    private ItemList aItems;

    /**
     * Crée une salle sans sortie ni objet.
     *
     * @param pDescription La description de la salle
     * @param pImageName   Le chemin de l'image de la salle
     */
    public Room(final String pDescription, final String pImageName)
    {
        aDescription = pDescription;
        aImageName = pImageName;
        aExits = new HashMap<String, Room>();
        aItems = new ItemList();
    }

    /**
     * Ajoute une sortie à la salle.
     *
     * @param pDirection La direction de la sortie
     * @param pRoom      La salle où mène cette sortie
     */
    public void setExits(final String pDirection, final Room pRoom)
    {
        aExits.put(pDirection, pRoom);
    }

    /**
     * @param pDirection La direction
     * @return La salle où mène cette direction, ou null s'il n'y a pas de sortie
     */
    public Room getExit(final String pDirection)
    {
        return aExits.get(pDirection);
    }

    /**
     * @return Les sorties de la salle
     */
    public String getExitString()
    {
        return "Sorties : " + String.join(" ", aExits.keySet());
    }

    /**
     * @return Le chemin de l'image de la salle
     */
    public String getImageName()
    {
        return aImageName;
    }

    /**
     * @return Les objets de la salle
     */
    public ItemList getItems()
    {
        return aItems;
    }

    /**
     * @return La description de la salle, ses sorties et ses objets, sans retour à la ligne final
     */
    public String getLongDescription()
    {
        return "Vous êtes " + aDescription + "\n" + getExitString() + "\nObjets : " + aItems.getItemString();
    }

    /**
     * Une salle ordinaire ne téléporte pas : cette méthode ne fait rien.
     *
     * @param pRoomName Le nom de la salle d'arrivée
     */
    public void setRoomApresTp(final String pRoomName)
    {
    }
}
