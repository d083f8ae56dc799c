import java.util.Stack;

/**
 * Le joueur : la salle où il se trouve, les salles par où il est passé et son inventaire.
 */
public class Player
{
    private String aName;
    private Room aCurrentRoom;
    private Stack<Room> aBackRoom;
    private ItemList aInventaire;

    /**
     * Crée un joueur dans sa salle de départ, sans objet.
     *
     * @param pName  Le nom du joueur
     * @param pStart La salle de départ
     */
    public Player(final String pName, final Room pStart)
    {
        aName = pName;
        aCurrentRoom = pStart;
        aBackRoom = new Stack<Room>();
        aInventaire = new ItemList();
    }

    /**
     * @return La salle où se trouve le joueur
     */
    public Room getCurrentRoom()
    {
        return aCurrentRoom;
    }

    /**
     * @param pRoom La nouvelle salle du joueur
     */
    public void setCurrentRoom(final Room pRoom)
    {
        aCurrentRoom = pRoom;
    }

    /**
     * @return Les salles par où le joueur est passé
     */
    public Stack<Room> getBackRoom()
    {
        return aBackRoom;
    }

    /**
     * @return L'inventaire du joueur
     */
    public ItemList getInventaire()
    {
        return aInventaire;
    }

    /**
     * @return Ce que porte le joueur, ou que son inventaire est vide
     */
    public String getInventaireString()
    {
        String vNoms = aInventaire.getItemString();
        if (vNoms.isEmpty())
        {
            return "Votre inventaire est vide.";
        }
        return "Vous portez : " + vNoms;
    }

    /**
     * Prend l'objet nommé dans la salle, sauf si l'inventaire dépasserait alors 40 unités.
     *
     * @param pCommand La commande dont le second mot nomme l'objet
     * @return Le message à afficher
     */
    public String take(final Command pCommand)
    {
        Item vItem = aCurrentRoom.getItems().getItem(pCommand.getSecondWord());
        if (vItem == null)
        {
            return "Cet objet n'est pas dans la pièce.";
        }
        if (aInventaire.getPoidsTotal() + vItem.getPoids() > 40)
        {
            return "Cet objet est trop lourd pour vous.";
        }
        aCurrentRoom.getItems().removeItem(vItem);
        aInventaire.addItem(vItem);
        return "Vous avez pris " + vItem.getNom() + ".";
    }

    /**
     * Dépose l'objet nommé de l'inventaire dans la salle.
     *
     * @param pCommand La commande dont le second mot nomme l'objet
     * @return Le message à afficher
     */
    public String drop(final Command pCommand)
    {
        Item vItem = aInventaire.getItem(pCommand.getSecondWord());
        if (vItem == null)
        {
            return "Vous ne possédez pas cet objet.";
        }
        aInventaire.removeItem(vItem);
        aCurrentRoom.getItems().addItem(vItem);
        return "Vous avez déposé " + vItem.getNom() + ".";
    }
}
