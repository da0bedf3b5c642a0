package offers.wall.sdk.core.network.tracking;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import offers.wall.sdk.core.network.tracking.model.AppPackageInfo;

/**
 * Carries the generic type ArrayList<AppPackageInfo> so Gson can parse the package list JSON into
 * it.
 */
public class PackageListToken extends TypeToken<ArrayList<AppPackageInfo>> {
}
