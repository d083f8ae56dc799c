/**
 * Lance le jeu "All in Cheat" dans sa fenêtre.
 */
public class Game
{
    /**
     * Crée le moteur du jeu et son interface, puis les associe.
     *
     * @param pArgs Les arguments de la ligne de commande (non utilisés)
     */
    public static void main(final String[] pArgs)
    {
        GameEngine vEngine = new GameEngine();
        vEngine.setGUI(new UserInterface(vEngine));
    }
}
