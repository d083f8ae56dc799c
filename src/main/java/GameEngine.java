import java.io.File;
import java.util.HashMap;
import java.util.Scanner;

/**
 * Cette classe est la classe principale de l'application
 * "All in Cheat" . "All in Cheat" est un jeu d'aventure en mode texte très simple.
 * Dans cette aventure le joueur peut se déplacer à travers une école et collecter
 * des réponses pour une partie de TP afin d'avoir la meilleur note possible.
 *
 * Cette classe crée toutes les salles et les items, ainsi que l'interpréteur de
 * commande. Elle attend également les commandes et les met en oeuvre.
 *
 */

public class GameEngine
{
    private Parser aParser;
    private UserInterface aGui;
    private Player aPlayer;
    private boolean aTest;
    private int aTimer;
    private boolean aMiTimer;
    /**
     * aScore est la note qui peut être attribué par le professeur ou par la fonction H.
     */
    private int aScore;
    private HashMap<String, Room> aRooms;
    /**
     * Crée le jeu et initialise sa carte interne.
     */
    public GameEngine() 
    {
        aRooms = new HashMap<String, Room>();
        aParser = new Parser();
        createRooms();
        // createRooms must run first, because the start room is looked up in aRooms. A missing key
        // would leave the player with a null current room.
        aPlayer = new Player("Joueur 1", aRooms.get("Salle_TP_1312"));
        aTest = false;
        aMiTimer = true;
        aTimer = 100;
        aScore = 0;
    }

    /**
     * Cette méthode permet d'associer le jeu a une interface 
     * 
     * @param pUserInterface  L'interface du jeu
     */
    public void setGUI(UserInterface pUserInterface)
    {
        // printWelcome writes to aGui, so the interface has to be set here before anything is
        // printed. A call to interpretCommand before setGUI would reach a null aGui.
        aGui = pUserInterface;
        printWelcome();
    }

      /**
     * Imprime le message de bienvenue pour expliquer l'histoire du jeu.
     */
    private void printWelcome()
    {
        aGui.print("\n");
        aGui.println("Bienvenue dans All in Cheat!");
        aGui.println("Le but du jeu est de tricher et d'avoir la meilleure note possible à un TP de Physique.");
        aGui.println("Mais attention, ceci est un jeu, la triche est une chose mal, et sévèrement puni.");
        aGui.println("Vous devez dans ce jeu trouver des réponses qui vous permettrons de faire monter votre note.");
        aGui.println("L'objectif est d'atteindre une note minimale de 16/20.");
        aGui.println("Attention! Pour gagner, il faut également être de retour dans la salle de départ avant la fin du temps imparti.");
        aGui.println("En effet, si vous n'êtes pas dans cette salle, le professeur ne pourra pas ramasser votre copie.");
        aGui.println("Faites attention aux actions que vous commetterez, certaines peuvent vous faire perdre...");
        aGui.println("Merci de bien taper les commandes disponible dans 'help',");
        aGui.println("et de bien orthographier les noms des objets.");
        aGui.println("Tapez 'help' si vous avez besoin d'aide.");
        aGui.println("Bonne chance!!");
        aGui.print("\n");
        aGui.println(aPlayer.getCurrentRoom().getLongDescription());
        // A room may have no image, so showImage is skipped when the name is null.
        if (aPlayer.getCurrentRoom().getImageName() != null) {
            aGui.showImage(aPlayer.getCurrentRoom().getImageName());
        }
    }

    /**
     * Note importante: le constructeur de la classe Item possede cinq paramètres: 
     * String : le nom de l'objet
     * String  : la description de l'objet
     * int : le poids de l'objet
     * String  : la réponse que donne l'objet quand on fait 'détails'
     * int : le nombre de points que l'objet donne quand on fait 'détails'
     */
    private void createRooms()
    {   
        aRooms.put("Salle_TP_1312", new Room("dans la salle de TP.\nCette salle est celle de départ.\nUn professeur se trouve dans cette pièce.", "./image_jeu/salle_tp.jpg"));
        aRooms.put("Couloir", new Room("dans le couloir.", "./image_jeu/couloir.jpg"));
        aRooms.put("Toilettes", new Room("dans les toilettes.", "./image_jeu/toilettes.jpg"));
        aRooms.put("Escaliers_1", new Room("dans les escaliers 1ère partie.", "./image_jeu/escalier1.jpg"));
        aRooms.put("Escaliers_2", new Room("dans les escaliers 2ème partie.", "./image_jeu/escalier2.jpg"));
        aRooms.put("Ascenseur", new Room("dans l'ascenseur.", "./image_jeu/ascenseur.jpg"));
        aRooms.put("Parking", new Room("dans le parking.", "./image_jeu/parking.jpg"));
        aRooms.put("Rue_1", new Room("dans la première partie de la rue.", "./image_jeu/rue_1.jpg"));
        aRooms.put("Rue_2", new Room("dans la deuxième partie de la rue.", "./image_jeu/rue_2.jpg"));
        aRooms.put("Rue_3", new Room("dans la troisième partie de la rue.", "./image_jeu/rue_3.jpg"));
        aRooms.put("Bureau_H", new Room("dans le bureau de H., et celui-ci si trouve.\nAttention à ce que vous faites dans cette pièce.", "./image_jeu/bureau_H.jpg"));
        // The transporter is given the map while it is still being filled. Rooms put after this
        // line are added to the same map it was given.
        aRooms.put("Salle_Blanche", new TransporterRoom("dans la salle blanche.\nCette salle est spéciale. En sortant, vous serez téléporté dans une salle aléatoire.", "./image_jeu/salle_blanche.jpg", aRooms));
        aRooms.put("Amphi", new Room("dans l'amphithéatre.", "./image_jeu/amphi.jpg"));
        aRooms.put("Epis_4", new Room("dans l'épis 4.\nVous avez maintenant accès à la salle des professeurs.\nDes professeurs ce trouvent ici.", "./image_jeu/salle_des_profs.jpg"));
        aRooms.put("Foyer", new Room("dans le foyer.", "./image_jeu/foyer.jpg"));
        aRooms.put("Biblio", new Room("dans la bibliothèque.", "./image_jeu/biblio.jpg"));
        aRooms.put("Salle_ordi", new Room("dans la salle des ordinateurs.", "./image_jeu/salle_ordi.jpg"));

        // Exits are one-way, and each connection is set on both rooms separately. Removing one
        // line leaves a passage usable in a single direction only.
        aRooms.get("Salle_TP_1312").setExits("ouest", aRooms.get("Couloir"));
        aRooms.get("Salle_TP_1312").getItems().addItem(new Item("Téléphone", "un téléphone portable Samsumg S11 Pro.", 4, "Ce téléphone vous permet d'aller sur internet.\nVous y trouvez des réponses!", 5));
        aRooms.get("Salle_TP_1312").getItems().addItem(new Item("Anti-sèche", "une anti-sèche avec quelques réponses dessus.", 1, "En lisant votre anti-sèche, vous obtenez des réponses.", 2));
        aRooms.get("Couloir").setExits("nord", aRooms.get("Toilettes"));
        aRooms.get("Couloir").setExits("sud", aRooms.get("Ascenseur"));
        aRooms.get("Couloir").setExits("est", aRooms.get("Salle_TP_1312"));
        aRooms.get("Couloir").setExits("ouest", aRooms.get("Escaliers_1"));
        // Poubelle, Voiture, Tableau and Ordinateur weigh 50, 500, 50 and 100, all above the 40
        // units that getInventaire prints as the maximum.
        aRooms.get("Couloir").getItems().addItem(new Item("Poubelle", "une simple poubelle. Vous ne pouvez rien faire avec.",50,"",0));
        aRooms.get("Toilettes").setExits("sud", aRooms.get("Couloir"));
        aRooms.get("Toilettes").getItems().addItem(new Item("Papier", "un papier trouvé par terre.",1,"Vous dépliez ce papier, et vous tombez sur une réponse.\nUn élève de la classe précédente à dû vouloir s'en débarrasser.",1));
        aRooms.get("Escaliers_1").setExits("est", aRooms.get("Couloir"));
        aRooms.get("Escaliers_1").setExits("bas", aRooms.get("Escaliers_2"));
        aRooms.get("Escaliers_2").setExits("haut", aRooms.get("Escaliers_1"));
        aRooms.get("Escaliers_2").setExits("est", aRooms.get("Rue_1"));
        aRooms.get("Escaliers_2").setExits("bas", aRooms.get("Parking"));
        aRooms.get("Parking").setExits("haut", aRooms.get("Escaliers_2"));
        aRooms.get("Parking").getItems().addItem(new Item("Voiture", "une Renault Clio garée dans le parking de l'école.",500,"",0));
        aRooms.get("Ascenseur").setExits("bas", aRooms.get("Rue_1"));
        aRooms.get("Ascenseur").setExits("nord", aRooms.get("Couloir"));
        aRooms.get("Rue_1").setExits("haut", aRooms.get("Ascenseur"));
        aRooms.get("Rue_1").setExits("sud", aRooms.get("Biblio"));
        aRooms.get("Rue_1").setExits("est", aRooms.get("Rue_2"));
        aRooms.get("Rue_1").setExits("ouest", aRooms.get("Escaliers_2"));
        aRooms.get("Rue_1").getItems().addItem(new Item("Tableau", "un tableau avec différents cours et salles affichés dessus.",50,"",0));
        aRooms.get("Rue_2").setExits("nord", aRooms.get("Foyer"));
        aRooms.get("Rue_2").setExits("sud", aRooms.get("Bureau_H"));
        aRooms.get("Rue_2").setExits("est", aRooms.get("Rue_3"));
        aRooms.get("Rue_2").setExits("ouest", aRooms.get("Rue_1"));
        aRooms.get("Rue_3").setExits("nord", aRooms.get("Epis_4"));
        aRooms.get("Rue_3").setExits("sud", aRooms.get("Salle_Blanche"));
        aRooms.get("Rue_3").setExits("est", aRooms.get("Amphi"));
        aRooms.get("Rue_3").setExits("ouest", aRooms.get("Rue_2"));
        aRooms.get("Bureau_H").setExits("nord", aRooms.get("Rue_2"));
        // This item can only score once it has been taken out of the room, because running details
        // inside Bureau_H ends the game.
        aRooms.get("Bureau_H").getItems().addItem(new Item("Copie-élève", "une copie d'une classe précédente. Elle se trouve sur le bureau de Mr H.",4,"Cette copie contient plusieurs réponses.\nVous obtenez plusieurs points.",5));
        aRooms.get("Foyer").setExits("sud", aRooms.get("Rue_2"));
        aRooms.get("Foyer").getItems().addItem(new Item("Cookie-magique", "un cookie magique... Que se passe t-il si on le mange?",5,"Ce cookie ne peux pas donner de réponses.",0));
        aRooms.get("Salle_Blanche").setExits("nord", aRooms.get("Rue_3"));
        aRooms.get("Salle_Blanche").getItems().addItem(new Beamer("Téléporteur", "un téléporteur qui permet de retourner dans une pièce déjà visitée.",15));
        aRooms.get("Salle_Blanche").getItems().addItem(new Item("Stylo", "un stylo ordinaire.",1,"Ce stylo ne permet pas d'avoir de réponse.",0));
        aRooms.get("Epis_4").setExits("sud", aRooms.get("Rue_3"));
        // This exit is one-way: Foyer has only a sud exit. goRoom treats this path as a trap.
        aRooms.get("Epis_4").setExits("ouest", aRooms.get("Foyer"));
        aRooms.get("Epis_4").getItems().addItem(new Item("Corrigé", "un corrigé des enseignants pour certains exercices.",8,"Ce corrigé comporte les solutions pour une partie d'un exercice du TP.\nVous obtenez des points en plus.",8));
        aRooms.get("Amphi").setExits("ouest", aRooms.get("Rue_3"));
        aRooms.get("Amphi").getItems().addItem(new Item("Montre-connectée", "une montre connectée Samsumg perdu par un élève.",3,"Cette montre n'a pas de mot de passe, et vous pouvez acceder à internet.\nCela vous rapporte des réponses.",3));
        aRooms.get("Biblio").setExits("nord", aRooms.get("Rue_1"));
        aRooms.get("Biblio").setExits("ouest", aRooms.get("Salle_ordi"));
        aRooms.get("Biblio").getItems().addItem(new Item("Manuel-physique", "un manuel scolaire, avec cours et exercices sur le programme actuel.",4,"En parcourant ce manuel, vous tombez sur le chapitre en cours.\nCela vous donne des réponses supplémentaires.",4));
        aRooms.get("Biblio").getItems().addItem(new Item("Livre-physique", "un livre de physique. On y trouve quelques notions du programme actuel.",4,"En parcourant ce livre, vous tombez sur des notions du cours.\nCela vous donne des réponses supplémentaires.",3));
        aRooms.get("Salle_ordi").setExits("est", aRooms.get("Biblio"));
        aRooms.get("Salle_ordi").getItems().addItem(new Item("Ordinateur", "un ordinateur fixe dernière génération.",100,"",0));
    
    }

    /**
     * Prend une ligne de commande, la découpe en mot
     * et appelle les méthodes associés.
     *
     * @param pCommandLine  La ligne de commande à traiter
     */
    public void interpretCommand(String pCommandLine)
    {   
        aGui.println("-------------------------------------\n> " + pCommandLine);
        Command vCommand = aParser.getCommand(pCommandLine);
        // An unknown command costs 1 unit. A recognised word that matches none of the branches
        // below falls through and costs nothing.
        if(vCommand.isUnknown())
        {
            aGui.println("Je ne comprends pas ce que vous voulez...");
            aGui.print("\n");
            timer(1);
            return;
        }

        String vCommandWord = vCommand.getCommandWord();
        if (vCommandWord.equals("quitter"))
        {
            // A second word cancels quitting. No time is charged either way.
            if(vCommand.hasSecondWord())
            {
                aGui.println("Quitter quoi?");
            }
            else
            {
                endGame();
            }
        }
        else if(vCommandWord.equals("go"))
        {
            goRoom(vCommand);
        }
        else if(vCommandWord.equals("help"))
        {
            // With a second word, help prints nothing useful and charges no time.
            if(vCommand.hasSecondWord())
            {
                aGui.println("Je ne comprends pas ce que vous me dites.");
            }
            else
            {
                printHelp();
                timer(1);
            }
        }
        else if(vCommandWord.equals("observer"))
        {
            look(vCommand);
            timer(1);
        }
        else if(vCommandWord.equals("manger"))
        {
            eat(vCommand);
            timer(1);
        }
        else if(vCommandWord.equals("back"))
        {
            back(vCommand);
            timer(1);
        }
        else if(vCommandWord.equals("test"))
        {
            // The test command itself costs no time; each replayed line is charged as usual.
            test(vCommand);
        }
        else if(vCommandWord.equals("prendre"))
        {
            // Taking and dropping cost 2 units only when an item is named. Without a name, no time
            // passes.
            if(vCommand.hasSecondWord())
            {
                aGui.println(aPlayer.take(vCommand));
                printLocationInfo();
                timer(2);
            }
            else
            {
                aGui.println("Je ne comprends pas ce que vous voulez prendre?");
                aGui.print("\n");
            }
        }
        else if(vCommandWord.equals("déposer"))
        {
            if(vCommand.hasSecondWord())
            {
                aGui.println(aPlayer.drop(vCommand));
                printLocationInfo();
                timer(2);
            }
            else
            {
                aGui.println("Je ne comprends pas ce que vous voulez déposer?");
                aGui.print("\n");
            }
        }
        else if(vCommandWord.equals("charger"))
        {
            if(!vCommand.hasSecondWord())
            {
                aGui.println("Charger quoi?");
                aGui.print("\n");
                timer(1);
            }
            else
            {
                // The match is exact, so case and accents must agree. Charging stores the current
                // room and costs 4 units.
                if(vCommand.getSecondWord().equals("Téléporteur"))
                {
                    if(aPlayer.getInventaire().getItem("Téléporteur") == null)
                    {
                        aGui.println("Vous ne possédez pas cet item sur vous.");
                        aGui.print("\n");
                        timer(1);
                    }
                    else
                    {
                        // The cast only holds while the item named "Téléporteur" in the inventory
                        // is the Beamer from Salle_Blanche. Any other Item under that name would
                        // throw ClassCastException.
                        Beamer vBeamer = (Beamer)aPlayer.getInventaire().getItem("Téléporteur");
                        vBeamer.charge(aPlayer.getCurrentRoom());
                        aGui.println("Votre téléporteur est chargé.");
                        aGui.print("\n");
                        timer(4);
                    }
                }
                else
                {
                    aGui.println("Je ne comprends pas ce que vous voulez charger.");
                    aGui.print("\n");
                    timer(1);
                }
            }
        }
        else if (vCommandWord.equals("tirer"))
        {
            // 'tirer' takes no second word. A successful teleport costs 8 units.
            if (vCommand.hasSecondWord())
            {
                aGui.println("Je ne comprends pas ce que vous voulez tirer.");
                aGui.print("\n");
                timer(1);
            }
            else
            {
                if(aPlayer.getInventaire().getItem("Téléporteur") == null)
                {
                    aGui.println("Vous ne possédez pas cet item sur vous.");
                    aGui.print("\n");
                    timer(1);
                }
                else
                {
                    Beamer vBeamer = (Beamer)aPlayer.getInventaire().getItem("Téléporteur");
                    if(vBeamer.fire() == null)
                    {
                        aGui.println("Votre téléporteur n'est pas chargé.");
                        aGui.print("\n");
                        timer(1);
                    }
                    else
                    {
                        // fire() is called twice, once for the null test and once for the target
                        // room. The teleporter is then emptied explicitly with charge(null) after
                        // the move.
                        aPlayer.setCurrentRoom(vBeamer.fire());
                        aGui.println("Vous avez été téléporté.");
                        aGui.println("Votre Téléporteur est déchargé.");
                        aGui.println("Attention, vous ne pouvez plus revenir en arrière.");
                        printLocationInfo();
                        vBeamer.charge(null);
                        // Clearing the back stack keeps 'back' from walking the player through the
                        // rooms that led up to the teleport.
                        aPlayer.getBackRoom().clear();
                        timer(8);
                    }
                }
            }
        }
        else if(vCommandWord.equals("détails"))
        {
            // details is charged 2 units after it returns, even when it has already ended the game
            // or applied a penalty.
            details(vCommand);
            timer(2);
        }
        else if(vCommandWord.equals("inventaire"))
        {
            getInventaire(vCommand);
            timer(1);
        }
        else if(vCommandWord.equals("rendre"))
        {
            rendreCopie(vCommand);
        }
        else if (vCommandWord.equals("alea"))
        {
            alea(vCommand);
        }
    }

    // implementations des commandes utilisateur:

    /**
     * Imprime le message d'aide. Ici, il affiche une courte description
     * du but du jeu, à quoi elle sert, et les mots de commandes disponibles.
     */
    private void printHelp()
    {
        aGui.println("Je ne pourrai pas beaucoup vous aider, mais je vais essayer.");
        aGui.println("Le but principal est d'avoir la meilleure notre.");
        aGui.println("Votre note actuelle est: " + getScore() + "/20.");
        aGui.println("Vos commandes sont:");
        aGui.println(aParser.getCommandString());
        aGui.println("'go' permet de se déplacer, et 'back' de revenir en arrière.");
        aGui.println("'manger' vous permet de manger les aliments présents dans le jeu.");
        aGui.println("'charger' vous permet de sauvegarder une pièce, et 'tirer' pour vous y téléporter.");
        aGui.println("'prendre' et 'déposer' vous permettent de manipuler les objets du jeu.");
        aGui.println("'observer' vous permet de voir ce qui se trouve dans la pièce,");
        aGui.println("ou de voir un objet de la pièce, et uniquement de la pièce.");
        aGui.println("'détails' vous permet d'étudier les objets présents dans votre inventaire.");
        aGui.println("'inventaire' permet de consulter son inventaire.");
        aGui.println("'rendre' permet de rendre sa copie en avance, et de terminer le jeu.");
        aGui.println("Bonne continuation!");
        aGui.print("\n");
    }

    /** une commande consiste en deux mots. Le premier est une commande, le second est la zone de sortie
     * Cette méthode fait se déplacer dans un autre lieu la méthode "GoRoom" va vous permettre de vous deplacer dans les salles.
     *
     * @param pCommand La commande pour aller dans une autre salle.
     */
    private void goRoom(Command pCommand) 
    {
        Room vNextRoom = null;
        String vDirection = pCommand.getSecondWord();

        if(vDirection == null) 
        {
            aGui.println("Vous voulez aller ou?");
            aGui.println(aPlayer.getCurrentRoom().getExitString());
            return;
        }
        // Only the six known directions reach the exit lookup. An unknown direction costs 1 unit,
        // as does a known direction with no exit. A missing direction costs nothing.
        if(!(vDirection.equals("nord")) && !(vDirection.equals("sud")) && !(vDirection.equals("est")) && !(vDirection.equals("ouest")) && !(vDirection.equals("haut") ) && !(vDirection.equals("bas")))
        {
            aGui.println("Je ne comprends pas dans quelle direction vous voulez aller?");
            aGui.println(aPlayer.getCurrentRoom().getExitString());
            timer(1);
            return;
        }
        else
        {
            vNextRoom = aPlayer.getCurrentRoom().getExit(vDirection);
            if(vNextRoom == null) 
            {
                aGui.println("Il n'y a pas de porte dans cette direction!");
                aGui.println(aPlayer.getCurrentRoom().getLongDescription());
                timer(1);
                return;
            }
            // The current room is pushed before the move, and 'back' pops this entry. The rejected
            // moves above push nothing.
            aPlayer.getBackRoom().push(aPlayer.getCurrentRoom());
            aPlayer.setCurrentRoom(vNextRoom);
            printLocationInfo();
            timer(2);
            // The Foyer check runs after the push, so peek() sees the room just left and the stack
            // cannot be empty. Arriving from Epis_4 through its one-way ouest exit clears the
            // history, so 'back' cannot return there.
            if (aPlayer.getCurrentRoom() == aRooms.get("Foyer"))
            {
                if (aPlayer.getBackRoom().peek() == aRooms.get("Epis_4"))
                {
                    aGui.println("Vous venez de prendre un trap.");
                    aGui.println("Vous ne pouvez pas revenir en arrière.");
                    aGui.print("\n");
                    aPlayer.getBackRoom().clear();
                }
            }
        }
    }

    /**
     * Fin du jeu de la carte
     */
    private void endGame()
    {
        aGui.println("Merci d'avoir joué à All in Cheat! A bientôt!");
        aGui.enable(false);
    }

    /**
     * Fait que le joueur peut regarder autour de la pièce ou bien observer un objet , 
     * les sorties possible et observer les objets présents dans la pièce
     *
     * @param pCommand La commande pour regarder autour de soi ou observer un objet
     */
    private void look(Command pCommand)
    {   
        if(pCommand.hasSecondWord())
        {
            if(aPlayer.getCurrentRoom().getItems().getItem(pCommand.getSecondWord()) == null)
            {
                aGui.println("Il n'y a pas d'item correspondant à votre demande dans cette pièce.");
                aGui.print("\n");
            }
            else
            {
                aGui.println(aPlayer.getCurrentRoom().getItems().getItem(pCommand.getSecondWord()).getLongItemDescription());
                // Special items are matched by exact name after the description has been shown.
                if(pCommand.getSecondWord().equals("Ordinateur"))
                {
                    aGui.println("Vous utilisez désormais l'ordinateur, et l'item Google se met dans votre inventaire.");
                    aPlayer.getInventaire().addItem(new Item("Google", "un moteur de recherche internet.", 0, "Vous obtenez des réponses en parcourant internet.", 4));
                    aGui.println(aPlayer.getInventaireString());
                    aGui.println("Vous ne pouvez plus observer l'ordinateur. Celui-ci disparait de la pièce.");
                    // This branch only runs while the room still holds Ordinateur, so removing it
                    // is what stops a second look from adding another Google. The 0-weight Google
                    // is later dropped from the inventory by details after one reading.
                    aPlayer.getCurrentRoom().getItems().removeItem(aPlayer.getCurrentRoom().getItems().getItem("Ordinateur"));
                }
                // This works the same way as Ordinateur: Voiture leaves the room, so Cahier is
                // handed out only once.
                if(pCommand.getSecondWord().equals("Voiture"))
                {
                    aGui.println("Vous avez accès au coffre de votre voiture, et l'item Cahier se met dans votre inventaire.");
                    aPlayer.getInventaire().addItem(new Item("Cahier", "votre cahier de physique.", 0, "Vous obtenez des réponses en le lisant.", 5));
                    aGui.println(aPlayer.getInventaireString());
                    aGui.println("Vous ne pouvez plus observer votre voiture. Celle-ci disparait de la pièce.");
                    aPlayer.getCurrentRoom().getItems().removeItem(aPlayer.getCurrentRoom().getItems().getItem("Voiture"));
                }
                aGui.print("\n");
            }
        }
        if (!pCommand.hasSecondWord()) {
            aGui.print(aPlayer.getCurrentRoom().getLongDescription());
            aGui.print("\n");
        }
    }

    /**
     * Fait que le joueur peut observer un objet pour connaitre les détails comme en avoir plus sur les réponses d'un objet déja pris par le joueur.
     *
     * @param pCommand La commande pour regarder en details un objet
     */
    private void details(Command pCommand)
    {   
        if (pCommand.hasSecondWord())
        {
            // This check comes before the inventory lookup, so any second word here ends the game,
            // even the name of an item the player does not carry. The player is moved to
            // Salle_TP_1312 first, so finPartie takes its start-room branch and reports a 0/20
            // loss rather than the out-of-time message.
            if (aPlayer.getCurrentRoom() == aRooms.get("Bureau_H"))
            {
                aGui.println("Mr H.: Vous ossez tricher dans mon bureau??? Je vais vous mettre 0 vous allez voir!!");
                aScore = 0;
                aPlayer.setCurrentRoom(aRooms.get("Salle_TP_1312"));
                if (aPlayer.getCurrentRoom().getImageName() != null) {
                    aGui.showImage(aPlayer.getCurrentRoom().getImageName());
                }
                finPartie();
                return;
            }
            // Like the Bureau_H case, these penalties come before the inventory check and apply
            // whatever the second word is. aScore is never clamped, so it can fall below zero:
            // from 0, one use here gives -5, shown as -2.5/20.
            if (aPlayer.getCurrentRoom() == aRooms.get("Salle_TP_1312"))
            {
                aGui.println("Professeur: Que faites vous là? Vous trichez? Votre note va diminuer!");
                aScore -= 5;
                aGui.println("Score: " + getScore() + "/20.");
                return;
            }
            if (aPlayer.getCurrentRoom() == aRooms.get("Epis_4"))
            {
                aGui.println("Professeur: Je rêve ou vous trichez dans une salle de professeur?? Votre note va diminuer!");
                aScore -= 4;
                aGui.println("Score: " + getScore() + "/20.");
                return;
            }
            if (aPlayer.getInventaire().getItem(pCommand.getSecondWord()) == null)
            {
                aGui.println("Il n'y a pas d'objet correspondant à votre demande dans votre inventaire.");
                aGui.println(aPlayer.getInventaireString());
                aGui.print("\n");
            }
            /**
             * Permet de voir si aRepDejaLue est true pour savoir si le joueur a déjà lu la réponse ou pas
             */
            else
            {
                if (aPlayer.getInventaire().getItem(pCommand.getSecondWord()).getRepDejaLue())
                {
                    aGui.println("Vous avez déjà étudié cet objet.");
                    aGui.println("Vous ne pouvez pas gagner de points supplémentaires s'il en possedait.");
                    return;
                }
                aGui.println(aPlayer.getInventaire().getItem(pCommand.getSecondWord()).getReponse());
                aScore += aPlayer.getInventaire().getItem(pCommand.getSecondWord()).getPoints();
                aGui.println("Score: " + getScore() + "/20.");
                /**
                 * Si le joueur ouvre les détails de cet objet il ne pourrait pas obtenir de points en plus
                 */
                aPlayer.getInventaire().getItem(pCommand.getSecondWord()).setRepDejaLue(true);
                if (pCommand.getSecondWord().equals("Google"))
                {
                    aGui.println("Sans l'ordinateur, vous ne pouvez plus utiliser Google. Il disparait donc de votre inventaire.");
                    // Google is removed after its points are added, so its 4 points are granted
                    // once and it cannot be read again.
                    aPlayer.getInventaire().removeItem(aPlayer.getInventaire().getItem("Google"));
                }
                aGui.print("\n");
            }
        }
        if (!pCommand.hasSecondWord()) {
            aGui.print("Je ne comprends pas ce que vous voulez voir en détails...");
            aGui.print("\n");
        }
    }

    /**
     * Fait que le joueur peut manger un objet mais certains objet ne sont pas mangeable, et le cookie permet d'avoir plus de temps pour le joueur
     *
     * @param pCommand La commande pour manger un objet
     */
    private void eat(Command pCommand)
    {
        if(pCommand.hasSecondWord())
        {
            if(aPlayer.getInventaire().getItem(pCommand.getSecondWord()) == null)
            {
                aGui.println("Il n'y a pas d'objet correspondant à votre demande dans votre inventaire.");
                aGui.print("\n");
            }
            else if(pCommand.getSecondWord().equals("Cookie-magique")){
                aGui.println("Vous avez mangé votre cookie magique.");
                aGui.println("Ce cookie magique vous permet de revenir dans le temps.");
                aGui.println("Le chronomètre avant la fin de la partie a gagné du temps.");
                aGui.print("\n");
                // The bonus is added before interpretCommand charges timer(1), so the net gain is
                // 30: 40 becomes 70. aTimer can then exceed 100, although the display still shows
                // "/100".
                aTimer += 31;
                aPlayer.getInventaire().removeItem(aPlayer.getInventaire().getItem("Cookie-magique"));
            }
            else
            {
                aGui.println("Vous ne pouvez pas manger cet objet....");
                aGui.print("\n");
            }
        }
        else
        {
            aGui.println("Je ne comprends pas ce que vous voulez faire...");
            aGui.print("\n");
        }
    }

    /**
     * Fait que le joueur peut consulter son inventaire c'est à dire qu'il voit les objet qu'il a pris
     *
     * @param pCommand La commande pour afficher les objets dans l'inventaire
     */
    private void getInventaire(Command pCommand)
    {   
        if(pCommand.hasSecondWord())
        {
            aGui.println("Cette commande ne doit pas avoir de second mot.");
            aGui.print("\n");
        }
        else
        {
            aGui.println(aPlayer.getInventaireString());
            aGui.println("Le poids total de votre inventaire est de " + aPlayer.getInventaire().getPoidsTotal() + " unité(s).");
            // The 40 here is a literal and is not read from the inventory.
            aGui.println("Le poids maximal que vous pouvez porter est de 40 unités.");
            aGui.print("\n");
        }
    }

    /**
     * Print les informations de la location à l'aide de la méthode getLongDescription() de la classe Room
     */
    private void printLocationInfo() {
        aGui.print(aPlayer.getCurrentRoom().getLongDescription());
        if(aPlayer.getCurrentRoom().getImageName() != null) {
            aGui.showImage(aPlayer.getCurrentRoom().getImageName());
        }
        aGui.print("\n");
    }
    /**
     * permet de revenir en arrière après avoir fait un déplacement de pièce
     */
    private void back(Command pCommand)
    {
        if(pCommand.hasSecondWord())
        {
            aGui.println("Je ne comprend comprends pas où vous voulez aller.");
            aGui.print("\n");
        }
        if(!pCommand.hasSecondWord())
            if(aPlayer.getBackRoom().empty())
            {
                aGui.println("Vous ne pouvez pas revenir en arrière.");
                printLocationInfo();
            }
            else
            {
                // This pops without pushing, so a second 'back' goes further back, never forward.
                // The Foyer trap is not checked on this path. interpretCommand charges 1 unit for
                // 'back' even when nothing happens.
                aPlayer.setCurrentRoom(aPlayer.getBackRoom().pop());
                printLocationInfo();
            }
    }

    /**
     * Permet d'executer le jeu sans écrire les commandes mais à un fichier qui contient les commandes
     */
    private void test(Command pCommand)
    {   
        String vFichier = pCommand.getSecondWord();
        // The file name is the second word plus ".txt", resolved against the working
        // directory. With no second word, the concatenation yields "null.txt". Any exception
        // raised inside this block, including a missing file, ends in the same message.
        try (Scanner vSc = new Scanner(new File(vFichier + ".txt")))
        {
            // aTest is true only while a file is being replayed. alea checks it to refuse the
            // command from the keyboard.
            aTest = true;

            while (vSc.hasNextLine())
            {
                String vLigne = vSc.nextLine();
                // Each line goes through interpretCommand, so timers, penalties and endings apply
                // exactly as if the line had been typed.
                interpretCommand(vLigne);
            }
            aTest = false;
        }
        catch (Exception pE)
        {
            aGui.println("Je ne comprend pas ce que vous voulez tester...");
            aGui.print("\n");
        }
    }

    /**
     * Permet de changer le nom de RoomApresTp pour le joueur en fonction de sa volonté
     * 
     * @param pCommand La commande
     */
    public void alea(Command pCommand)
    {   
        // This only works while test() is replaying a file. It costs no time in either case.
        if (aTest)
        {
            if (!pCommand.hasSecondWord())
            {
                aRooms.get("Salle_Blanche").setRoomApresTp("");
            }
            else
            { 
                aRooms.get("Salle_Blanche").setRoomApresTp(pCommand.getSecondWord());
            }
        }
        else
        {
            aGui.println("Vous ne pouvez pas utiliser cette commande.");
            aGui.print("\n");
        }
    }

    /**
     * Donne le temps restant au joueur après chaque action de celui-ci
     * 
     * @param pTemps Le temps qu'a mis l'action à se faire
     */
    private void timer(int pTemps) 
    {
        aTimer -= pTemps;
        aGui.println("Temps restant : " + aTimer +"/100.");
        // aMiTimer is never set back to true, so the half-time warning prints at most once, even
        // if a cookie lifts aTimer above 50 again.
        if(aTimer <= 50 && aMiTimer)
        {
            aGui.println("La moitié de votre temps est écoulé...");
            aGui.print("\n");
            aMiTimer=false;
        }
        // Reaching exactly 0 also ends the game. finPartie decides the outcome from the current
        // room, so running out of time outside Salle_TP_1312 always scores 0.
        if(aTimer <= 0) {
            aGui.println("Votre temps est écoulé!");
            finPartie();
        }
    }

    /**
     * Permet de dertminer si le joueur a gagné ou perdue si le joueur a eu plus de 16/20, si le joueur est arrivé à temps dans la pièce de départ ou encore si le joueur a eu son temps qui ecoulait.
     */
    private void finPartie() {
        // Only the start room can produce a win. In any other room, aScore is overwritten with 0
        // before the message is printed.
        if (aPlayer.getCurrentRoom() == aRooms.get("Salle_TP_1312")) {
            if (getScore() >= 16) {
                aGui.println("Vous avez gagné!");
                aGui.println("Votre score est de : " + getScore() + "/20.");
            }
            else
            {
                aGui.println("Vous avez perdu...");
                aGui.println("L'objectif était de 16/20...");
                aGui.println("Votre score est de : " + getScore() + "/20.");
                aGui.println("Réessayez une prochaine fois!");
            }
        }
        else
        {
            /**
             * Si le joueur n'as pas eu le temps d'arriver dans la pièce de départ alors il a une note de 0/20.
             */
            aScore = 0;
            aGui.println("Vous avez perdu...");
            aGui.println("Vous n'avez pas eu le temps de rendre votre copie...");
            aGui.println("Votre score est de : " + getScore() + "/20.");
            aGui.println("Soyez plus rapide la prochaine fois!");
        }
        aGui.print("\n");
        endGame();
    }

    /**
     * Permet de donner le score à la fonction fin partie et aussi de conversion de aScore à score
     * 
     * @return Le score du joueur
     */
    private float getScore()
    {
        // aScore counts half-points. The points of all scoring items total 40
        // (5+2+1+5+8+3+4+3+4+5), so reading every one gives 20/20. The 16/20 win therefore needs
        // aScore of at least 32. The division is done on a float, so odd values keep their half:
        // 33 gives 16.5.
        /**
         * Pour convertir aScore en score car le max de aScore est 40 pour le transformer, on le divise par 2.
         */
        return aScore / 2f;
    }

    /**
     * Permet de rendre ta copie si on est dans la pièce de départ.
     * 
     * @param pCommand La commande pour rendre sa copie
     */
    private void rendreCopie(Command pCommand){
        // Handing in early is only allowed in Salle_TP_1312, and it costs no time.
        if(pCommand.hasSecondWord()){
            aGui.println("Je ne comprends pas ce que vous voulez rendre.");
            aGui.print("\n");
        }
        else
        {
            if(aPlayer.getCurrentRoom() == aRooms.get("Salle_TP_1312")){
                aGui.println("Vous avez décidé de rendre votre copie en avance.");
                finPartie();
            }
            else
            {
                aGui.println("Vous ne pouvez pas rendre votre copie si vous n'êtes pas dans la salle de départ.");
                aGui.print("\n");
            }
        }
    }
}
