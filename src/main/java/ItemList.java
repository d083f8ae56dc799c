import java.util.HashMap;

/**
 * Les objets d'une salle ou de l'inventaire du joueur, rangés par nom.
 */
public class ItemList
{
    private HashMap<String, Item> aItems;

    /**
     * Crée une liste vide.
     */
    public ItemList()
    {
        aItems = new HashMap<String, Item>();
    }

    /**
     * @param pItem L'objet à ajouter
     */
    public void addItem(final Item pItem)
    {
        aItems.put(pItem.getNom(), pItem);
    }

    /**
     * @param pItem L'objet à retirer
     */
    public void removeItem(final Item pItem)
    {
        aItems.remove(pItem.getNom());
    }

    /**
     * @param pNom Le nom exact de l'objet
     * @return L'objet, ou null s'il n'est pas dans la liste
     */
    public Item getItem(final String pNom)
    {
        return aItems.get(pNom);
    }

    /**
     * @return La somme des poids des objets
     */
    public int getPoidsTotal()
    {
        int vPoids = 0;
        for (Item vItem : aItems.values())
        {
            vPoids += vItem.getPoids();
        }
        return vPoids;
    }

    /**
     * @return Les noms des objets séparés par des espaces, ou une chaîne vide
     */
    public String getItemString()
    {
        return String.join(" ", aItems.keySet());
    }
}
