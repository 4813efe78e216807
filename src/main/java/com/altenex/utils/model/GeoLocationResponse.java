/*
 * Models a geolocation lookup reply whose JSON keys are bound to fields by Gson @SerializedName
 * annotations. Every field is nullable and nothing is validated, so any public constructor accepts
 * null for any argument. countryCode and query are readable through getters. Equality, hashing and
 * the text form cover all fourteen fields in declaration order.
 */
package com.altenex.utils.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GeoLocationResponse {
    /**
     * The JSON key "as" is bound here by the annotation, so renaming this field does not change
     * which key it reads.
     */
    @SerializedName("as")
    private String autonomousSystem;
    @SerializedName("city")
    private String city;
    @SerializedName("country")
    private String country;

    /**
     * Returns the stored code as-is, which is null when it was never set.
     */
    public final String getCountryCode() {
        return this.countryCode;
    }

    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("isp")
    private String isp;
    /**
     * Boxed Double lets lat and lon stay null when absent, which a primitive double could not.
     */
    @SerializedName("lat")
    private Double lat;
    @SerializedName("lon")
    private Double lon;
    @SerializedName("org")
    private String org;
    @SerializedName("query")
    private String query;

    /**
     * Like the other fields, this may be null; nothing here fills it in.
     */
    public final String getQuery() {
        return this.query;
    }

    @SerializedName("region")
    private String region;
    @SerializedName("regionName")
    private String regionName;
    @SerializedName("status")
    private String status;
    @SerializedName("timezone")
    private String timezone;
    @SerializedName("zip")
    private String zip;

    public GeoLocationResponse() {
        // Mask 16383 is 2^14 - 1, setting all fourteen low bits, so every field starts null
        // regardless of the arguments passed.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null);
    }

    public GeoLocationResponse(String autonomousSystem, String city, String country, String countryCode, String isp, Double lat, Double lon, String org, String query, String region, String regionName, String status, String timezone, String zip) {
        this.autonomousSystem = autonomousSystem;
        this.city = city;
        this.country = country;
        this.countryCode = countryCode;
        this.isp = isp;
        this.lat = lat;
        this.lon = lon;
        this.org = org;
        this.query = query;
        this.region = region;
        this.regionName = regionName;
        this.status = status;
        this.timezone = timezone;
        this.zip = zip;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public GeoLocationResponse(String autonomousSystem, String city, String country, String countryCode, String isp, Double lat, Double lon, String org, String query, String region, String regionName, String status, String timezone, String zip, int i, DefaultConstructorMarker marker) {
        // For example, mask 96 (bits 32 and 64) nulls lat and lon and keeps the other twelve
        // arguments unchanged.
        this((i & 1) != 0 ? null : autonomousSystem, (i & 2) != 0 ? null : city, (i & 4) != 0 ? null : country, (i & 8) != 0 ? null : countryCode, (i & 16) != 0 ? null : isp, (i & 32) != 0 ? null : lat, (i & 64) != 0 ? null : lon, (i & 128) != 0 ? null : org, (i & 256) != 0 ? null : query, (i & 512) != 0 ? null : region, (i & 1024) != 0 ? null : regionName, (i & 2048) != 0 ? null : status, (i & 4096) != 0 ? null : timezone, (i & 8192) != 0 ? null : zip);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof GeoLocationResponse)) {
                return false;
            }
            GeoLocationResponse geoLocationResponse = (GeoLocationResponse) obj;
            // Doubles are compared through Double.equals inside areEqual, so NaN equals NaN while
            // 0.0 and -0.0 differ. Nulls on both sides count as equal.
            if (!(Intrinsics.areEqual(this.autonomousSystem, geoLocationResponse.autonomousSystem) && Intrinsics.areEqual(this.city, geoLocationResponse.city) && Intrinsics.areEqual(this.country, geoLocationResponse.country) && Intrinsics.areEqual(this.countryCode, geoLocationResponse.countryCode) && Intrinsics.areEqual(this.isp, geoLocationResponse.isp) && Intrinsics.areEqual(this.lat, geoLocationResponse.lat) && Intrinsics.areEqual(this.lon, geoLocationResponse.lon) && Intrinsics.areEqual(this.org, geoLocationResponse.org) && Intrinsics.areEqual(this.query, geoLocationResponse.query) && Intrinsics.areEqual(this.region, geoLocationResponse.region) && Intrinsics.areEqual(this.regionName, geoLocationResponse.regionName) && Intrinsics.areEqual(this.status, geoLocationResponse.status) && Intrinsics.areEqual(this.timezone, geoLocationResponse.timezone) && Intrinsics.areEqual(this.zip, geoLocationResponse.zip))) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        String value = this.autonomousSystem;
        // Uses the same fold as the other value types, h = (h + fieldHash) * 31 over fourteen
        // fields with null as 0, so objects equal under equals share a hash.
        int hashCode = (value != null ? value.hashCode() : 0) * 31;
        value = this.city;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.country;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.countryCode;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.isp;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        Double coordinate = this.lat;
        hashCode = (hashCode + (coordinate != null ? coordinate.hashCode() : 0)) * 31;
        coordinate = this.lon;
        hashCode = (hashCode + (coordinate != null ? coordinate.hashCode() : 0)) * 31;
        value = this.org;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.query;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.region;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.regionName;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.status;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.timezone;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        value = this.zip;
        return hashCode + (value != null ? value.hashCode() : 0);
    }

    public final String toString() {
        return "IRPResponse(as=" + this.autonomousSystem + ", city=" + this.city + ", country=" + this.country + ", countryCode=" + this.countryCode + ", isp=" + this.isp + ", lat=" + this.lat + ", lon=" + this.lon + ", org=" + this.org + ", query=" + this.query + ", region=" + this.region + ", regionName=" + this.regionName + ", status=" + this.status + ", timezone=" + this.timezone + ", zip=" + this.zip + ")";
    }
}
