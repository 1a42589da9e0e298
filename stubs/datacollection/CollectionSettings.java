// Stand-in for an app's data collection settings.
package datacollection;

public class CollectionSettings {
    public boolean defaultEnabled = true;
}
