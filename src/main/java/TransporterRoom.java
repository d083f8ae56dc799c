import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Une salle dont les sorties mènent à une salle aléatoire de la carte,
 * ou à la salle choisie par setRoomApresTp.
 */
public class TransporterRoom extends Room
{
    private HashMap<String, Room> aRooms;
    private String aRoomApresTp;
    private Random aRandom;

    /**
     * Crée la salle de téléportation.
     *
     * @param pDescription La description de la salle
     * @param pImageName   Le chemin de l'image de la salle
     * @param pRooms       Les salles de la carte, gardées telles quelles
     */
    public TransporterRoom(final String pDescription, final String pImageName, final HashMap<String, Room> pRooms)
    {
        super(pDescription, pImageName);
        aRooms = pRooms;
        aRoomApresTp = "";
        aRandom = new Random();
    }

    /**
     * @param pDirection La direction
     * @return Pour une sortie existante, la salle choisie, ou une salle aléatoire si aucune ne l'est ; sinon null
     */
    @Override
    public Room getExit(final String pDirection)
    {
        if (super.getExit(pDirection) == null)
        {
            return null;
        }
        if (aRoomApresTp.isEmpty())
        {
            ArrayList<Room> vRooms = new ArrayList<Room>(aRooms.values());
            return vRooms.get(aRandom.nextInt(vRooms.size()));
        }
        return aRooms.get(aRoomApresTp);
    }

    /**
     * Choisit la salle où mènent les sorties ; une chaîne vide rend le choix aléatoire.
     *
     * @param pRoomName Le nom de la salle dans la carte
     */
    @Override
    public void setRoomApresTp(final String pRoomName)
    {
        aRoomApresTp = pRoomName;
    }
}
