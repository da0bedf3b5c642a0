package io.privonor.sdk;

import com.google.gson.Gson;

abstract class BasePrivonorModel {
    public String toJson() {
        // Gson serialises the subclass's fields by reflection, with a new Gson on every call.
        return new Gson().toJson(this);
    }
}
