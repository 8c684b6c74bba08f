/*
 * Thermostat status built up from the gateway's status messages: parse copies the previous status
 * and overwrites only the fields a message holds, so partial messages add up to a full status. It
 * also carries the index of its view and can be written to a Parcel.
 */
package com.tornelia.icedroidplus.core.domain;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * The thermostat's last known status, merged from the gateway's status messages.
 */
public class ThermostatStatus implements Parcelable {
    /** Index into the configuration's views of the view whose thermostat this is. */
    public Integer viewIndex;
    public String power;
    public String fanSpeed;
    public String temperatureScale;
    public String targetTemperature;
    public String currentTemperature;

    /**
     * Merges a status message into the previous status, for the view at viewIndex. Null when the
     * message holds no thermostat status.
     */
    public static ThermostatStatus parse(JSONObject json, ThermostatStatus previous, int viewIndex) {
        // Only the five therm keys count; a message with none of them yields null, and the
        // previous status is left untouched.
        if (!json.has("thermEnable") && !json.has("thermFanMode") && !json.has("thermTempScale")
                && !json.has("thermTargetTemp") && !json.has("thermCurrentTemp"))
            return null;
        ThermostatStatus status = new ThermostatStatus();
        // With no previous status the fields start null, so a first message with only
        // thermTargetTemp gives a status whose other fields stay null.
        if (previous != null) {
            status.power = previous.power;
            status.fanSpeed = previous.fanSpeed;
            status.temperatureScale = previous.temperatureScale;
            status.targetTemperature = previous.targetTemperature;
            status.currentTemperature = previous.currentTemperature;
        }
        status.viewIndex = viewIndex;
        // optString returns the fallback when the key is missing, so absent keys keep the copied
        // value: a previous power of "on" plus a message with only thermFanMode still gives power
        // "on".
        status.power = json.optString("thermEnable", status.power);
        status.fanSpeed = json.optString("thermFanMode", status.fanSpeed);
        status.temperatureScale = json.optString("thermTempScale", status.temperatureScale);
        status.targetTemperature = json.optString("thermTargetTemp", status.targetTemperature);
        status.currentTemperature = json.optString("thermCurrentTemp", status.currentTemperature);
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue carries the Integer with its type, so a null viewIndex survives, which
        // writeInt could not do.
        out.writeValue(viewIndex);
        out.writeString(power);
        out.writeString(fanSpeed);
        out.writeString(temperatureScale);
        out.writeString(targetTemperature);
        out.writeString(currentTemperature);
    }

    public static final Parcelable.Creator<ThermostatStatus> CREATOR = new Parcelable.Creator<ThermostatStatus>() {
        @Override
        public ThermostatStatus createFromParcel(Parcel in) {
            ThermostatStatus status = new ThermostatStatus();
            // Reads in the same order writeToParcel writes.
            status.viewIndex = (Integer) in.readValue(Integer.class.getClassLoader());
            status.power = in.readString();
            status.fanSpeed = in.readString();
            status.temperatureScale = in.readString();
            status.targetTemperature = in.readString();
            status.currentTemperature = in.readString();
            return status;
        }

        @Override
        public ThermostatStatus[] newArray(int size) {
            return new ThermostatStatus[size];
        }
    };
}
