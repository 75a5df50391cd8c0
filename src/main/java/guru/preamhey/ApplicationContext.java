/*
 * Keeps static state shared across screens: MainActivity fills the message list and title and sets
 * the chosen position; the eager singleton instance has no fields of its own.
 */
package guru.preamhey;

import java.util.ArrayList;

public class ApplicationContext {
    public static int pos;
    public static boolean justfromactivity=false;
    private static ApplicationContext ourInstance = new ApplicationContext();
    public static int sectionNumber;
    public static CharSequence title;
    public static ArrayList<String> single= new ArrayList<>();

    public static int count=0;


    public static ApplicationContext getInstance() {
        return ourInstance;
    }

    private ApplicationContext() {
    }
}
