/*
 * Retrofit callback for a JsonObject response that reads the response body and does nothing when
 * the request fails.
 */
package com.solvarex.reward.mgamer.async;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class P_Pro_SavePackageInstallDataAsync$1
  implements Callback<JsonObject>
{
  /**
   * A network failure is dropped silently, with no loader change and no message shown.
   */
  public final void onFailure(Call<JsonObject> paramCall, Throwable paramThrowable) {}
  
  public final void onResponse(Call<JsonObject> paramCall, Response<JsonObject> paramResponse) {
    JsonObject output = paramResponse.body();
    // The response is never processed; this always throws.
    throw null;
  }
}
