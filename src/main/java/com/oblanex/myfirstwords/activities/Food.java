/*
 * Shows one word at a time from a chosen category, with its picture, label and recorded
 * pronunciation. The OPTION extra picks the category, and setImages points currentNames,
 * currentImages and currentSounds at that category's parallel arrays. The count field indexes all
 * three arrays. The Next and Previous buttons and horizontal swipes step count with wrap-around
 * and call playSound, which stops and releases the previous MediaPlayer before creating the next
 * one. An interstitial ad is requested at creation and shown on a back press while the application
 * object's FirstTime flag is set; closing it finishes the activity. speakUp can start a static
 * TextToSpeech engine that sets tts_enabled once US English is available.
 */
package com.oblanex.myfirstwords.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.oblanex.myfirstwords.R;
import com.oblanex.myfirstwords.baseclass.BaseClass;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import java.util.Locale;

/**
 * Implements View.OnClickListener so one onClick method serves the four buttons registered in
 * init, telling them apart by comparing view references.
 */
public class Food extends AppCompatActivity implements View.OnClickListener {

    /**
     * Category index read from the OPTION extra in onCreate; setImages maps the values 0 to 16 to
     * one set of parallel arrays and a title.
     */
    int category;
    /**
     * currentNames, currentImages and currentSounds are assigned the chosen category's array
     * references, not copies. All wrap logic uses currentNames.length as the bound for all three
     * arrays, so each category's image, name and sound arrays must have the same length and the
     * same order.
     */
    private String[] currentNames;
    int[] currentImages;
    /**
     * Static, so the engine created by speakUp is shared by every instance of this activity rather
     * than owned by one of them.
     */
    public static TextToSpeech tts;
    public BaseClass baseClass;
    /**
     * Set to true only from speakUp's onInit callback when US English loads; no code in this class
     * sets it back to false.
     */
    static boolean tts_enabled;
    /**
     * Player for the word that is sounding now; playSound stops and releases it before replacing
     * it, and onDestroy releases the last one.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Loaded in onCreate and shown by loadGoogleAds; its close callback finishes this activity.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    /**
     * Food set: foodImages, food_voice and foodNames hold 24 entries each in matching order, so
     * index 0 is the apple picture, sound and label.
     */
    private int[] foodImages = {
            R.drawable.apple, R.drawable.strawberries,
            R.drawable.banana,
            R.drawable.bread,
            R.drawable.cheese,
            R.drawable.icecream,
            R.drawable.chocolate,
            R.drawable.juice,
            R.drawable.cake,
            R.drawable.hamburger,
            R.drawable.cherries,
            R.drawable.cookies,
            R.drawable.milk,
            R.drawable.fruite_salad,
            R.drawable.raisins,
            R.drawable.sandwich,
            R.drawable.butter,
            R.drawable.toasts,
            R.drawable.pears,
            R.drawable.tomato,
            R.drawable.brocolli,
            R.drawable.orange,
            R.drawable.lemon,
            R.drawable.yogurt,
    };

    private int[] food_voice = {R.raw.apple, R.raw.strawberries, R.raw.banana, R.raw.bread1, R.raw.cheese, R.raw.ice_cream, R.raw.chocolate, R.raw.juice,
            R.raw.cake, R.raw.hamburger, R.raw.cherries, R.raw.cookies, R.raw.milk, R.raw.fruite_salad, R.raw.raisins, R.raw.sandwich, R.raw.butter, R.raw.toast,
            R.raw.pears, R.raw.tomato, R.raw.broccoli, R.raw.orange, R.raw.lemon, R.raw.yogurt};


    private String[] foodNames = {
            "Apple", "Strawberry", "Banana",

            "Bread", "Cheese", "Ice-Cream",
            "Chocolate", "Juice", "Cake",
            "Hamburger", "Cherries", "Cookies",

            "Milk", "Fruit Salad", "Raisins", "Sandwich", "Butter",
            "Toast",


            "Pear", "Tomato", "Broccoli",
            "Orange", "Lemon", "Yogurt"};


    private ImageView next, previous, play, home, picture;
    private TextView title, name;

    int[] currentSounds;

    /**
     * Toy set: toyImages, toyNames and toy_sounds hold 18 entries each, aligned by index.
     */
    private int[] toyImages = {
            R.drawable.teddy,
            R.drawable.building_blocks,
            R.drawable.toycar,
            R.drawable.crayon,
            R.drawable.duck,
            R.drawable.drum,
            R.drawable.doll,
            R.drawable.engine,
            R.drawable.ball,
            R.drawable.truck,
            R.drawable.puzzle,
            R.drawable.spinning_top,
            R.drawable.rattle,
            R.drawable.doll_house,
            R.drawable.paints,
            R.drawable.paintbrush,
            R.drawable.board_game,
            R.drawable.cups
    };

    private String[] toyNames = {
            "Teddy Bear", " Building Blocks",
            "Toy Car", "Crayon", "Toy Duck",
            "Drum", "Doll", "Train",
            "Ball", "Truck", "Puzzle",
            "Spinning Top", "Rattle", "Doll House",
            "Paint", "Paintbrush", "Board game",
            "Cups"};

    private int[] toy_sounds = {
            R.raw.teddy_bear,
            R.raw.building_blocks,
            R.raw.toy_car,
            R.raw.crayon,
            R.raw.toy_duck,
            R.raw.drum,
            R.raw.doll,
            R.raw.train,
            R.raw.ball,
            R.raw.truck,
            R.raw.puzzle,
            R.raw.spinning_top,
            R.raw.rattle,
            R.raw.doll_house,
            R.raw.paints,
            R.raw.paintbrush,
            R.raw.board_game,
            R.raw.cups
    };


    /**
     * Animal set: animalImages, animalNames and animals_sounds hold 16 entries each, aligned by
     * index.
     */
    private int[] animalImages = {
            R.drawable.dog,
            R.drawable.cat,
            R.drawable.rabbit,
            R.drawable.parrot,
            R.drawable.horse1,
            R.drawable.zebra,
            R.drawable.camel,
            R.drawable.elephant,
            R.drawable.bear,
            R.drawable.girafe,
            R.drawable.lion,
            R.drawable.tiger,
            R.drawable.crocodile,
            R.drawable.penguin,
            R.drawable.snake,
            R.drawable.monkey
    };

    private String[] animalNames = {
            "Dog", "Cat", "Rabbit", "Parrot",
            "Horse", "Zebra", "Camel",
            "Elephant", "Bear", "Giraffe",
            "Lion", "Tiger", "Crocodile",
            "Penguin", "Snake", "Monkey"};

    private int[] animals_sounds = {
            R.raw.dog,
            R.raw.cat,
            R.raw.rabbit,
            R.raw.parrot,
            R.raw.horse1,
            R.raw.zebra,
            R.raw.camel,
            R.raw.elephant,
            R.raw.bear,
            R.raw.giraffe,
            R.raw.lion,
            R.raw.tiger,
            R.raw.crocodile,
            R.raw.penguin,
            R.raw.snake,
            R.raw.monkey
    };

    /**
     * House set: houseImages, house_voice and houseNames hold 16 entries each, aligned by index.
     */
    private int[] houseImages = {
            R.drawable.clock,
            R.drawable.chairr,
            R.drawable.table,
            R.drawable.sofa,
            R.drawable.telephone,
            R.drawable.plant,
            R.drawable.pillow,
            R.drawable.vacuum_cleaner,
            R.drawable.radio,
            R.drawable.keys,
            R.drawable.drowers,
            R.drawable.picture,
            R.drawable.lamp,
            R.drawable.blanket,
            R.drawable.bed,
            R.drawable.book
    };

    private int[] house_voice = {
            R.raw.clock, R.raw.chair, R.raw.table, R.raw.sofa, R.raw.telephone, R.raw.plant, R.raw.pillow, R.raw.vacuum_cleaner,
            R.raw.radio, R.raw.keys, R.raw.drowers, R.raw.picture, R.raw.lamp, R.raw.blanket, R.raw.bed, R.raw.book
    };


    private String[] houseNames = {
            "Clock", "Chair", "Table",
            "Sofa", "Telephone", "Plant",
            "Pillow", "Vacuum Cleaner", "Radio",
            "Keys", "Chest of Drawers", "Picture",
            "Lamp", "Blanket", "Bed",
            "Book"};


    /**
     * Nature set: natureImages, natureNames and nature_sounds hold 11 entries each, aligned by
     * index.
     */
    private int[] natureImages = {
            R.drawable.tree,
            R.drawable.flower,
            R.drawable.grass,
            R.drawable.butterfly,
            R.drawable.clouds,
            R.drawable.mountain,
            R.drawable.shower,
            R.drawable.ladybird,
            R.drawable.leaf,
            R.drawable.coco,
            R.drawable.woodpecker

    };

    private String[] natureNames = {
            "Tree", "Flower", "Grass",
            "Butterfly", "Clouds", "Mountain",
            "Watering Pot", "Lady Bug", "Leaf",
            "Pine Cone", "Woodpecker"};


    private int[] nature_sounds = {
            R.raw.tree,
            R.raw.flower,
            R.raw.grass,
            R.raw.butterfly,
            R.raw.clouds,
            R.raw.mountain,
            R.raw.watering_pot,
            R.raw.lady_bug,
            R.raw.leaf,
            R.raw.pine_cone,
            R.raw.woodpecker
    };

    /**
     * Parallel to travelNames and travelSounds; 10 entries each.
     */
    private int[] travelImages = {
            R.drawable.car,
            R.drawable.truck2,
            R.drawable.heli,
            R.drawable.excavator,
            R.drawable.plane,
            R.drawable.ambulance,
            R.drawable.firetruck,
            R.drawable.boat,
            R.drawable.transbicycle,
            R.drawable.transtrain,
    };

    private String[] travelNames = {
            "Car", "Truck",
            "Helicopter", "Digger", "Aeroplane",
            "Ambulance", "Fire Truck", "Boat",
            "Bicycle", "Train"};


    private int[] travelSounds = {R.raw.car, R.raw.truck, R.raw.helicopter, R.raw.digger, R.raw.aeroplane,
            R.raw.ambulance, R.raw.fire_truck, R.raw.boat, R.raw.bicycle, R.raw.train};


    /**
     * Parallel to clothesImages and clothes_voice; 16 entries each.
     */
    private String[] clothesNames = {"Pants", "Jeans", "Dress", "Skirt", "Straw Hat",
            "Socks", "Gloves", "Tights", "Pajamas", "Shoes", "Slippers",
            "Polo Shirts", "Sweater", "Coat", "Under Pants", "Under Shirt"};

    private int[] clothesImages = {R.drawable.pants, R.drawable.jeans, R.drawable.dress, R.drawable.skirt,
            R.drawable.strawhat, R.drawable.socks, R.drawable.gloves, R.drawable.tights, R.drawable.pajamas,
            R.drawable.shoes, R.drawable.slippers, R.drawable.poloshirt, R.drawable.sweater, R.drawable.coat,
            R.drawable.underpants, R.drawable.undershirt};

    private int[] clothes_voice = {R.raw.pants, R.raw.jeans, R.raw.dress, R.raw.skirt, R.raw.straw_hat, R.raw.socks, R.raw.gloves, R.raw.tights, R.raw.pajamas, R.raw.shoes,
            R.raw.slippers, R.raw.polo_shirt, R.raw.sweater, R.raw.coat, R.raw.underpants, R.raw.undershirt};


    /**
     * Parallel to bathroomImages and bathroom_voice; 14 entries each.
     */
    private String[] bathroomNames = {"Bath Tub", "Comb", "Hair Brush", "Razor", "Sponge", "Mirror", "Perfume",
            "Powder", "Potty Pot", "Tissues", "Toothbrush and Toothpaste", "Towel", "Toy Duck",
            "Wash Cloth"};

    private int[] bathroomImages = {R.drawable.bathtub, R.drawable.comb, R.drawable.hairbrush,
            R.drawable.razor, R.drawable.sponge, R.drawable.mirror, R.drawable.perfume,
            R.drawable.powder, R.drawable.potty, R.drawable.tissues,
            R.drawable.toothbrush_and_toothpast, R.drawable.towel, R.drawable.toy_duck,
            R.drawable.washcloth};

    private int[] bathroom_voice = {R.raw.bathtub, R.raw.comb, R.raw.hairbrush, R.raw.razor, R.raw.sponge, R.raw.mirror,
            R.raw.perfume, R.raw.powder, R.raw.potty, R.raw.tissues,
            R.raw.toothbrush_and_toothpast, R.raw.towel, R.raw.toy_duck,
            R.raw.washcloth};

    /**
     * Garden set: gardenNames, gardenImages and garden_sounds hold 17 entries each; the trailing
     * comma in the names list adds no element.
     */
    private String[] gardenNames = {"Watering Can", "Butterfly", "Wheelbarrow", "Strings", "Seeds", "Rake",
            "Trowel", "Spade", "Fork", "Potted Plant", "Hose", "Snail", "Shears", "Bee", "Flowerpot", "Soil",
            "Flower",};

    private int[] gardenImages = {R.drawable.watering_can, R.drawable.butterfly, R.drawable.wheelbarrow,
            R.drawable.string, R.drawable.seeds, R.drawable.rake, R.drawable.trowel, R.drawable.spade,
            R.drawable.fork, R.drawable.potted_plant, R.drawable.hose, R.drawable.snail, R.drawable.shears,
            R.drawable.bee, R.drawable.flowerpot, R.drawable.soil, R.drawable.flower};

    private int[] garden_sounds = {R.raw.watering_can, R.raw.butterfly, R.raw.wheelbarrow, R.raw.string, R.raw.seeds, R.raw.rake,
            R.raw.trowel, R.raw.spade, R.raw.fork, R.raw.potted_plant, R.raw.hose, R.raw.snail, R.raw.shears,
            R.raw.bee, R.raw.flowerpot, R.raw.soil, R.raw.flower};

    /**
     * Body part set: bodyPartNames, bodyPartImages and bodyparts_sounds hold 25 entries each,
     * aligned by index.
     */
    private String[] bodyPartNames = {"Face", "Neck", "Tongue", "Chest", "Arm", "Hand", "Leg",
            "Toes", "Stomach", "Shoulder", "Foot", "Knee", "Elbow", "Head", "Hair", "Eye", "Cheek",
            "Chin", "Lip", "Mouth", "Nostril", "Nose", "Ear", "Eyebrow", "Forehead"};

    private int[] bodyPartImages = {R.drawable.face, R.drawable.neck, R.drawable.tongue, R.drawable.chest,
            R.drawable.arm, R.drawable.hand, R.drawable.leg, R.drawable.toes, R.drawable.stomach, R.drawable.shoulder,
            R.drawable.foot, R.drawable.knee, R.drawable.elbow, R.drawable.head, R.drawable.hair, R.drawable.eye,
            R.drawable.cheek, R.drawable.chin, R.drawable.lips,
            R.drawable.mouth, R.drawable.nostril, R.drawable.nose, R.drawable.ear1, R.drawable.eyebrow,
            R.drawable.forehead};

    private int[] bodyparts_sounds = {R.raw.face, R.raw.neck, R.raw.tongue, R.raw.chest, R.raw.arm, R.raw.hand, R.raw.leg,
            R.raw.toes, R.raw.stomach, R.raw.shoulder, R.raw.foot, R.raw.knee, R.raw.elbow, R.raw.head, R.raw.hair, R.raw.eye,
            R.raw.cheek, R.raw.chin, R.raw.lips, R.raw.mouth, R.raw.nostril, R.raw.nose, R.raw.ear, R.raw.eyebrow, R.raw.forehead};

    /**
     * Parallel to shapeImages and shapeSounds; 9 entries each.
     */
    private String[] shapeNames = {"Circle", "Square", "Rectangle", "Heart", "Diamond", "Crescent", "Star", "Oval", "Triangle"};

    private int[] shapeImages = {R.drawable.circle, R.drawable.square, R.drawable.rectangle, R.drawable.heart, R.drawable.diamond,
            R.drawable.crescent, R.drawable.star, R.drawable.oval, R.drawable.triangle};

    private int[] shapeSounds = {R.raw.vcircle, R.raw.vsquare, R.raw.vrectangle, R.raw.vheart, R.raw.diamond, R.raw.crescent,
            R.raw.vstar, R.raw.voval, R.raw.vtriangle};


    /**
     * Parallel to countingImages and countingSounds; 10 entries each.
     */
    private String[] countingNames = {"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine",
            "Ten"};

    private int[] countingImages = {R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four, R.drawable.fivve,
            R.drawable.six, R.drawable.seven, R.drawable.eight, R.drawable.nine, R.drawable.ten};

    private int[] countingSounds = {R.raw.n1, R.raw.n2, R.raw.n3, R.raw.n4, R.raw.n5, R.raw.n6, R.raw.n7, R.raw.n8, R.raw.n9, R.raw.n10};


    /**
     * Kitchen set: kitchenNames, kitchenImages and kitchen_voices hold 16 entries each, aligned by
     * index.
     */
    private String[] kitchenNames = {"Mug", "Plate", "Apron", "Knife", "Spoon", "Fork", "Mixing Bowl", "Rubber Gloves",
            "Blender", "Saucepan", "Cup and Saucer", "Rolling Pin", "Water Glass", "Bowl", "Teapot", "Refrigerator"};

    private int[] kitchenImages = {R.drawable.mug, R.drawable.platee, R.drawable.apronn, R.drawable.knifee, R.drawable.spoon, R.drawable.fork, R.drawable.mixbowl, R.drawable.rubbergloves,
            R.drawable.blender, R.drawable.saucepan, R.drawable.cupscaioyur, R.drawable.rollinpin, R.drawable.waterglass, R.drawable.bowl, R.drawable.port, R.drawable.fridge};

    private int[] kitchen_voices = {R.raw.mug, R.raw.plate, R.raw.apron, R.raw.knife, R.raw.spoon, R.raw.fork, R.raw.mixing_bowl, R.raw.rubber_gloves,
            R.raw.blender, R.raw.saucepan, R.raw.cup_and_saucer, R.raw.rolling_pin, R.raw.water_glass, R.raw.bowl, R.raw.teapot, R.raw.refrigerator};

    /**
     * Parallel to shoppingImages and shoppingSounds; 17 entries each.
     */
    private String[] shoppingNames = {"Shopping Basket", "Toilet Paper", "Grapes", "Cheese", "Onions", "Potatoes", "Lettuce",
            "Vegetable Oil", "Cucumber", "Orange", "Green Beans", "Coffee", "Detergent", "Fish", "Candy",
            "Pepper", "Wallet and Money"};

    private int[] shoppingImages = {R.drawable.shoppingbasket, R.drawable.toiletpaper, R.drawable.grapes, R.drawable.cheese, R.drawable.onio, R.drawable.patatoes,
            R.drawable.letuuc, R.drawable.oil, R.drawable.cucuumber, R.drawable.orange, R.drawable.greenbeans, R.drawable.coffe, R.drawable.detargent, R.drawable.sfish,
            R.drawable.candy, R.drawable.asd, R.drawable.walletmoney};

    private int[] shoppingSounds = {R.raw.shopping_basket, R.raw.toilet_paper, R.raw.grapes, R.raw.cheese, R.raw.onions, R.raw.potatoes, R.raw.lettuce, R.raw.vegetable_oil,
            R.raw.cucumber, R.raw.orange, R.raw.green_beans, R.raw.coffee, R.raw.detergent, R.raw.fish, R.raw.candy,
            R.raw.pepper, R.raw.wallet_and_money};


    /**
     * Parallel to garageImages and garageSounds; 18 entries each.
     */
    private String[] garageNames = {"Rope", "Wire", "Stepladder", "Screwdriver", "Nail", "Screws", "Saw",
            "Oilcan", "Drill", "Tacks", "Toolbox", "Chisel", "Sandpaper", "Wrench", "Level", "Hammer", "Pliers",
            "Tape Measure"};

    private int[] garageImages = {R.drawable.rope, R.drawable.wire, R.drawable.steplader, R.drawable.srec,
            R.drawable.nail, R.drawable.nails, R.drawable.saw, R.drawable.oilcan, R.drawable.drill, R.drawable.tacks,
            R.drawable.toolbox, R.drawable.chisel, R.drawable.sandpaper, R.drawable.wrech, R.drawable.level,
            R.drawable.hammer, R.drawable.pilers, R.drawable.tap};

    private int[] garageSounds = {R.raw.rope, R.raw.wire, R.raw.stepladder, R.raw.screwdriver, R.raw.nail, R.raw.screws, R.raw.saw,
            R.raw.oil_can, R.raw.drill, R.raw.tacks, R.raw.tool_box, R.raw.chisel, R.raw.sand_paper, R.raw.wrench, R.raw.level,
            R.raw.hammer, R.raw.pplier, R.raw.tape_measure};

    /**
     * Parallel to farmImages and farmSounds; 14 entries each.
     */
    private String[] farmNames = {"Hen and Chicks","Bull", "Lamb", "Duck", "Piglets", "Sheep", "Tractor", "Rooster", "Goat",
            "Goose", "Pig", "Duckling", "Cow and Calf", "Combine Harvester"};

    private int[] farmImages = {R.drawable.henchik, R.drawable.bulll,R.drawable.lumb, R.drawable.duck1,R.drawable.piglet,  R.drawable.sheep,
            R.drawable.trucek , R.drawable.roooster,  R.drawable.goal,R.drawable.goose, R.drawable.pig,  R.drawable.duckling,  R.drawable.cowclaf,
            R.drawable.dsf};

    private int[] farmSounds = {R.raw.hen_and_chicks, R.raw.bull, R.raw.lamb, R.raw.duck, R.raw.ppiglet, R.raw.sheep, R.raw.tractor,
            R.raw.rooster, R.raw.goat, R.raw.goose, R.raw.pigg, R.raw.duckling, R.raw.cow_and_calf, R.raw.combine_harvester};


    /**
     * Parallel to seashoreImages and seashoreSounds; 16 entries each.
     */
    private String[] seashoreNames = {"Seaweed", "Pebbles", "Sailboat", "Crab", "Swim Ring", "Sand Castle", "Beach Chair",
            "Sunglasses", "Shovel", "Bucket", "Sea Shells", "Starfish", "Swimsuit", "Beach Ball", "Sand", "Sea Gull"};

    private int[] seashoreImages = {R.drawable.a, R.drawable.pebbels, R.drawable.sailboat, R.drawable.crab, R.drawable.swimring,
            R.drawable.sandcaslt, R.drawable.beachchair, R.drawable.sunglasses, R.drawable.shovel, R.drawable.bucket, R.drawable.shells,
            R.drawable.starfish, R.drawable.swimsuit, R.drawable.beachball, R.drawable.sand, R.drawable.seagull};

    private int[] seashoreSounds = {R.raw.seaweed, R.raw.pebbles, R.raw.sailboat, R.raw.crab, R.raw.swim_ring, R.raw.sand_castle, R.raw.beach_chair,
            R.raw.sun_glasses, R.raw.shovel, R.raw.bucket, R.raw.sea_shells, R.raw.starfish, R.raw.swim_suit, R.raw.beach_ball, R.raw.sand, R.raw.seagull};

    /**
     * The index of the shown item in currentNames, currentImages and currentSounds. Every step
     * wraps it so it stays between 0 and length - 1.
     */
    private int count = 0;
    /**
     * x1 and y1 hold where the finger went down, and x2 and y2 where it lifted; onTouchEvent
     * compares the two points to detect a swipe.
     */
    float x1 = 0, x2 = 0, y1 = 0, y2 = 0;
    /**
     * Signed distances of the last gesture, up minus down; a positive diffx means the finger moved
     * right.
     */
    float diffx, diffy;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food);

        // getExtras() returns null for an intent with no extras, so the launching code must attach
        // a Bundle. Bundle.getInt returns 0, which selects the Food set, when OPTION is absent.
        category = getIntent().getExtras().getInt("OPTION");


        // Initialize all the views with layout file
        init();

        // Set images dynamically w.r.t category
        setImages();


        // Plays the first item's sound 100 ms after creation, once setImages has filled
        // currentSounds.
        // count is read when the runnable runs, not when it is posted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Handler was created on the main thread in onCreate, so this runs on the same
                // thread as the click and touch handlers that also call playSound.
                playSound(currentSounds[count]);

            }
        }, 100);


        // Requesting the ad here gives it the whole visit to load before onBackPressed checks
        // isLoaded.
        mInterstitialAd = new InterstitialAd(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(adRequest);


        // Only onAdClosed does anything; the other callbacks are empty overrides.
        mInterstitialAd.setAdListener(new AdListener() {


            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }


            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
                // Closing the ad ends this activity, which completes the back navigation that the
                // first back press turned into showing the ad.
                finish();
            }

            @Override
            public void onAdLeftApplication() {
            }

        });
    }

    /***
     * initialize all the layout views with id
     */

    private void init() {


        // The application context is cast to BaseClass and throws ClassCastException if it is
        // another type. The field gives onBackPressed the app-wide FirstTime flag.
        baseClass = (BaseClass) getApplicationContext();
        picture = findViewById(R.id.action_image);

        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The animation is loaded again on each tap and only bounces the image; tapping
                // the picture plays no sound.
                Animation bounce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                picture.startAnimation(bounce);
            }
        });

        name = findViewById(R.id.sName);


        title = findViewById(R.id.get_name);

        next = findViewById(R.id.nextBtn);
        previous = findViewById(R.id.prevBtn);
        play = findViewById(R.id.playBtn);
        home = findViewById(R.id.home);

        // Registering this activity on all four buttons sends every tap through onClick, which
        // compares the tapped view with these fields.
        next.setOnClickListener(this);
        previous.setOnClickListener(this);
        play.setOnClickListener(this);
        home.setOnClickListener(this);
    }

    /***
     * Set images dynamically w.r.t category
     */

    private void setImages() {
        // For "Food" section
        if (category == 0) {
            // Set text
            title.setText("Food");
            // Set Arrays
            currentNames = foodNames;
            currentImages = foodImages;
            currentSounds = food_voice;
        }

        // For "Toys" section
        else if (category == 1) {
            // Set text
            title.setText("Toys");
            // Set Arrays
            currentNames = toyNames;
            currentImages = toyImages;
            currentSounds = toy_sounds;
        }

        // For "Animals" section
        else if (category == 2) {
            // Set text
            title.setText("Animals");
            // Set Arrays
            currentNames = animalNames;
            currentImages = animalImages;
            currentSounds = animals_sounds;
        } else if (category == 3) {
            // Set text
            title.setText("Nature");
            // Set Arrays
            currentNames = natureNames;
            currentImages = natureImages;
            currentSounds = nature_sounds;
        } else if (category == 4) {
            // Set text
            title.setText("Transport");
            // Set Arrays
            currentNames = travelNames;
            currentImages = travelImages;
            currentSounds = travelSounds;
        } else if (category == 5) {
            // Set text
            title.setText("Around the House");
            // Set Arrays
            currentNames = houseNames;
            currentImages = houseImages;
            currentSounds = house_voice;
        } else if (category == 6) {
// Set text
            title.setText("Clothes");
            // Set Arrays
            currentNames = clothesNames;
            currentImages = clothesImages;
            currentSounds = clothes_voice;
        } else if (category == 7) {
// Set text
            title.setText("In the Bathroom");
            // Set Arrays
            currentNames = bathroomNames;
            currentImages = bathroomImages;
            currentSounds = bathroom_voice;

        } else if (category == 8) {
// Set text
            title.setText("In the Garden");
            // Set Arrays
            currentNames = gardenNames;
            currentImages = gardenImages;
            currentSounds = garden_sounds;

        } else if (category == 9) {
// Set text
            title.setText("Body Parts");
            // Set Arrays
            currentNames = bodyPartNames;
            currentImages = bodyPartImages;
            currentSounds = bodyparts_sounds;

        } else if (category == 10) {
// Set text
            title.setText("Shapes");
            // Set Arrays
            currentNames = shapeNames;
            currentImages = shapeImages;
            currentSounds = shapeSounds;

        } else if (category == 11) {
// Set text
            title.setText("Counting");
            // Set Arrays
            currentNames = countingNames;
            currentImages = countingImages;
            currentSounds = countingSounds;

        } else if (category == 12) {
// Set text
            title.setText("In The Kitchen");
            // Set Arrays
            currentNames = kitchenNames;
            currentImages = kitchenImages;
            currentSounds = kitchen_voices;

        } else if (category == 13) {
// Set text
            title.setText("In The Garage");
            // Set Arrays
            currentNames = garageNames;
            currentImages = garageImages;
            currentSounds = garageSounds;

        } else if (category == 14) {
// Set text
            title.setText("Seashore");
            // Set Arrays
            currentNames = seashoreNames;
            currentImages = seashoreImages;
            currentSounds = seashoreSounds;

        } else if (category == 15) {
// Set text
            title.setText("Shopping");
            // Set Arrays
            currentNames = shoppingNames;
            currentImages = shoppingImages;
            currentSounds = shoppingSounds;

        }else if (category == 16) {
// Set text
            title.setText("On The Farm");
            // Set Arrays
            currentNames = farmNames;
            currentImages = farmImages;
            currentSounds = farmSounds;

        }

        // Any category outside 0 to 16 matches no branch above, which leaves currentImages null, so
        // this line throws. count is still 0 here, so the first item of the category is shown.
        Glide.with(this).load(currentImages[count]).into(picture);

        // The image and label are set from the same index so they match. The first word's sound is
        // played separately by the delayed runnable in onCreate.
        name.setText(currentNames[count]);
    }


    @Override
    public boolean onTouchEvent(MotionEvent touchevent) {
        // getActionMasked strips the pointer index bits, so multi-touch events still compare equal
        // to plain DOWN and UP. Only touches that no view consumed reach this activity method.
        switch (touchevent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // The down point is saved here and read again when the matching UP arrives.
                x1 = touchevent.getX();
                y1 = touchevent.getY();
            }
            break;
            case MotionEvent.ACTION_UP: {
                x2 = touchevent.getX();
                y2 = touchevent.getY();

                diffx = x2 - x1;
                diffy = y2 - y1;

                // A rightward swipe that moves more horizontally than vertically steps back one
                // item. Example: down at (100, 200) and up at (300, 220) give diffx 200 and diffy
                // 20, so this branch shows the previous item.
                if (x1 < x2 && Math.abs(diffy) < Math.abs(diffx)) {
                    // From index 0, count jumps to the length so that the decrement lands on the
                    // last item; with 24 food words, 0 becomes 24 and then 23.
                    if (count == 0)
                        count = currentNames.length;
                    count--;
                    Glide.with(this).load(currentImages[count]).into(picture);

                    name.setText(currentNames[count]);
                    playSound(currentSounds[count]);
                }

                // A leftward, mostly horizontal swipe steps forward. A purely vertical swipe, or a
                // tap where both differences are 0, matches neither branch and changes nothing.
                if (x2 < x1 && Math.abs(diffy) < Math.abs(diffx)) {
                    count++;
                    // Reaching the length wraps count to 0, so the next step from item 23 of the
                    // 24 food words shows item 0.
                    if (count == currentNames.length) count = 0;
                    Glide.with(this).load(currentImages[count]).into(picture);

                    name.setText(currentNames[count]);
                    playSound(currentSounds[count]);
                }

            }
            break;
        }
        // Returning false reports the event as not consumed; any swipe has already been acted on
        // above.
        return false;
    }


    /***
     * Special case: If next button is pressed then every time course will set the textView and images
     */
    @Override
    public void onClick(View v) {
        // If home button is pressed
        // Home-Navigation
        if (v == home) {
            // Stops the current word before leaving; the player itself is released later in
            // onDestroy.
            if (mediaPlayer != null)
                mediaPlayer.stop();
            // Going through onBackPressed gives the home button the same ad handling as the system
            // back key.
            onBackPressed();
        }
        // The home check above is a separate if. Home matches none of next, previous or play, so
        // this chain does nothing for it.
        if (v == next) {
            count++;
            // Same wrap as the left swipe: one past the last index returns to 0.
            if (count == currentNames.length) count = 0;
            Glide.with(this).load(currentImages[count]).into(picture);

            name.setText(currentNames[count]);
            playSound(currentSounds[count]);
        } else if (v == previous) {
            // Same wrap as the right swipe: from 0, count becomes the length and the decrement
            // gives length - 1.
            if (count == 0)
                count = currentNames.length;
            count--;
            Glide.with(this).load(currentImages[count]).into(picture);
            name.setText(currentNames[count]);
            playSound(currentSounds[count]);
        } else if (v == play) {
            // Replays the current word from the start, because playSound stops the previous player
            // first.
            playSound(currentSounds[count]);
        }
    }

    /***speaking courses
     * TextToSpeech.OnInitListener() listener to check in application some installation for tts is installed or not
     */

    public void speakUp() {

        // The engine starts asynchronously, and onInit reports whether it is ready; the language
        // can only be chosen after a SUCCESS status.
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // setLanguage returns a status code. The two codes checked mean the US voice
                    // data is missing or not supported; any other result turns speech on through
                    // tts_enabled.
                    int result = tts.setLanguage(Locale.US);
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("error", "This Language is not supported");
                    } else {
                        tts_enabled = true;
                    }
                } else if (status == TextToSpeech.ERROR) {
                    // An engine failure is only logged, and tts_enabled keeps its previous value.
                    Log.e("error", "Initilization Failed!");
                }
            }
        });
    }


    // Plays the sound of a word
    public void playSound(int sound) {
        // Stops and releases the previous clip so two words never play over each other.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        // MediaPlayer.create returns null when the resource cannot be prepared, and start() would
        // then throw. Every entry in currentSounds must be a playable raw resource.
        mediaPlayer = MediaPlayer.create(this, sound);
        // MediaPlayer.create returns a player that is already prepared, so start can follow
        // directly. The player stays in the field until the next playSound or onDestroy releases
        // it.
        mediaPlayer.start();

    }

    /***
     * releasing resources of activity
     */
    @Override
    protected void onDestroy() {
        // tts is static and is null until speakUp has run, hence the check; stop halts any speech
        // in progress.
        if (tts != null) {
            tts.stop();
        }
        // Releases the last player; earlier ones were already released by playSound.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {

        // FirstTime lives on the application object, so every screen holding the same BaseClass
        // shares it. While it is set, a back press tries the ad and clears the flag instead of
        // leaving; once it is cleared, back presses take the normal route.
        if (baseClass.FirstTime) {
            loadGoogleAds();
            baseClass.FirstTime = false;
        } else {
            super.onBackPressed();
        }

    }

    public void loadGoogleAds() {
        // If the ad has not finished loading, nothing is shown and this back press ends here. The
        // caller still clears FirstTime, so the next press leaves normally.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
