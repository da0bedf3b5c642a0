package offerwall.sdk.internal.core.network.usage;

import java.util.HashSet;
import java.util.Set;

/**
 * The target apps of run-time tasks that were not opened yet, by sdk user.
 */
public class PackageCache {
    public static final PackageCache cache = new PackageCache();
    public final Set<String> packages = new HashSet<>();

    public final synchronized void addPackage(String userId, String packageName) {
        // Keys are "userId/packageName", for example "u1/com.a", so the same package stays
        // distinct for two users.
        packages.add(userId + "/" + packageName);
    }
}
