// Stand-in for Play services' Feature (name and version).
package features;

public class FeatureSpec {
    public final String name;
    public final long version;

    public FeatureSpec(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
