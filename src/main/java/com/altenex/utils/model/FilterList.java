/*
 * Holds seven string lists (IP, country, manufacturer, model, OS, timezone and language values) as
 * a mutable value object compared by content. The constructors and setters reject null lists. The
 * no-argument form fills every slot with a fresh empty list through the bit-mask constructor.
 * equals, hashCode and toString all read the same seven fields in the same order, so a field added
 * later must be added to all three.
 */
package com.altenex.utils.model;

import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterList {
    /**
     * Lists are held by reference: the getters return the stored list itself, so a caller that
     * mutates it changes this object's state and its hashCode.
     */
    private ArrayList<String> listIp;
    private ArrayList<String> listCountry;
    private ArrayList<String> listManufacturer;
    private ArrayList<String> listModel;
    private ArrayList<String> listOs;
    private ArrayList<String> listTmz;
    private ArrayList<String> listLang;

    public FilterList() {
        // Mask 127 is binary 1111111 (bits 1 through 64), so all seven nulls passed here are
        // replaced with new empty lists and none is stored.
        this(null, null, null, null, null, null, null, 127, null);
    }

    public FilterList(ArrayList<String> listIp, ArrayList<String> listCountry, ArrayList<String> listManufacturer, ArrayList<String> listModel, ArrayList<String> listOs, ArrayList<String> listTmz, ArrayList<String> listLang) {
        // Each check throws before any field is assigned, so a null argument never yields a
        // half-built object.
        Intrinsics.checkParameterIsNotNull(listIp, "listIp");
        Intrinsics.checkParameterIsNotNull(listCountry, "listCountry");
        Intrinsics.checkParameterIsNotNull(listManufacturer, "listManufacturer");
        Intrinsics.checkParameterIsNotNull(listModel, "listModel");
        Intrinsics.checkParameterIsNotNull(listOs, "listOs");
        Intrinsics.checkParameterIsNotNull(listTmz, "listTmz");
        Intrinsics.checkParameterIsNotNull(listLang, "listLang");
        this.listIp = listIp;
        this.listCountry = listCountry;
        this.listManufacturer = listManufacturer;
        this.listModel = listModel;
        this.listOs = listOs;
        this.listTmz = listTmz;
        this.listLang = listLang;
    }

    // Each set bit in the mask replaces the matching argument with an empty list.
    public FilterList(ArrayList listIp, ArrayList listCountry, ArrayList listManufacturer, ArrayList listModel, ArrayList listOs, ArrayList listTmz, ArrayList listLang, int i, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) gives fresh empty lists for listIp and
        // listManufacturer and keeps the other five arguments as passed.
        this((i & 1) != 0 ? new ArrayList() : listIp, (i & 2) != 0 ? new ArrayList() : listCountry, (i & 4) != 0 ? new ArrayList() : listManufacturer, (i & 8) != 0 ? new ArrayList() : listModel, (i & 16) != 0 ? new ArrayList() : listOs, (i & 32) != 0 ? new ArrayList() : listTmz, (i & 64) != 0 ? new ArrayList() : listLang);
    }

    public final ArrayList<String> getListCountry() {
        return this.listCountry;
    }

    public final void setListCountry(ArrayList<String> listCountry) {
        // The null check runs before assignment, so a rejected call leaves the previous list in
        // place.
        Intrinsics.checkParameterIsNotNull(listCountry, "<set-?>");
        this.listCountry = listCountry;
    }

    public final ArrayList<String> getListIp() {
        return this.listIp;
    }

    public final void setListIp(ArrayList<String> listIp) {
        Intrinsics.checkParameterIsNotNull(listIp, "<set-?>");
        this.listIp = listIp;
    }

    public final ArrayList<String> getListLang() {
        return this.listLang;
    }

    public final void setListLang(ArrayList<String> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.listLang = list;
    }

    public final ArrayList<String> getListTmz() {
        return this.listTmz;
    }

    public final void setListManufacturer(ArrayList<String> listManufacturer) {
        Intrinsics.checkParameterIsNotNull(listManufacturer, "<set-?>");
        this.listManufacturer = listManufacturer;
    }

    public final void setListModel(ArrayList<String> listModel) {
        Intrinsics.checkParameterIsNotNull(listModel, "<set-?>");
        this.listModel = listModel;
    }

    public final void setListOs(ArrayList<String> listOs) {
        Intrinsics.checkParameterIsNotNull(listOs, "<set-?>");
        this.listOs = listOs;
    }

    public final void setListTmz(ArrayList<String> listTmz) {
        Intrinsics.checkParameterIsNotNull(listTmz, "<set-?>");
        this.listTmz = listTmz;
    }

    public final boolean equals(Object obj) {
        // The identity test lets an object equal itself without comparing lists. Otherwise all
        // seven pairs must match, which for ArrayList means the same size and equal elements in
        // the same order.
        if (this != obj) {
            if (!(obj instanceof FilterList)) {
                return false;
            }
            FilterList filterList = (FilterList) obj;
            if (!(Intrinsics.areEqual(this.listIp, filterList.listIp) && Intrinsics.areEqual(this.listCountry, filterList.listCountry) && Intrinsics.areEqual(this.listManufacturer, filterList.listManufacturer) && Intrinsics.areEqual(this.listModel, filterList.listModel) && Intrinsics.areEqual(this.listOs, filterList.listOs) && Intrinsics.areEqual(this.listTmz, filterList.listTmz) && Intrinsics.areEqual(this.listLang, filterList.listLang))) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        ArrayList<String> list = this.listIp;
        // Hash folds fields as h = (h + fieldHash) * 31 with null counting as 0, wrapping on int
        // overflow. For example, field hashes 1 and 2 give (1 * 31 + 2) * 31 = 1023 before the
        // next field is added.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        ArrayList<String> next = this.listCountry;
        hashCode = (hashCode + (next != null ? next.hashCode() : 0)) * 31;
        list = this.listManufacturer;
        hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        next = this.listModel;
        hashCode = (hashCode + (next != null ? next.hashCode() : 0)) * 31;
        next = this.listOs;
        hashCode = (hashCode + (next != null ? next.hashCode() : 0)) * 31;
        next = this.listTmz;
        hashCode = (hashCode + (next != null ? next.hashCode() : 0)) * 31;
        next = this.listLang;
        return hashCode + (next != null ? next.hashCode() : 0);
    }

    public final String toString() {
        // Each list prints through its own toString, so an empty listIp shows as listIp=[].
        return "FilterList(listIp=" + this.listIp + ", listCountry=" + this.listCountry + ", listManufacturer=" + this.listManufacturer + ", listModel=" + this.listModel + ", listOs=" + this.listOs + ", listTmz=" + this.listTmz + ", listLang=" + this.listLang + ")";
    }
}
