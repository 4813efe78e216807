/*
 * Checks the device and locale helpers and the Gson-read models: device info, random strings,
 * snapshot children as strings, SIM and tablet checks, codes in three-letter form, and how absent
 * JSON fields read.
 */
package com.altenex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.altenex.utils.model.DeviceInfo;
import com.altenex.utils.model.FilterList;
import com.altenex.utils.model.GeoLocationResponse;
import com.google.firebase.database.a_2;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void deviceInfoAndRandomString() {
        DeviceInfo info = DeviceUtils.Companion.getDeviceInfo();
        assertEquals(Build.MANUFACTURER, info.getManufacturer());
        assertEquals(Build.MODEL, info.getModel());
        assertEquals(Build.VERSION.RELEASE, info.getOs());
        // The language code must be three letters long, and the time zone must be a whole number,
        // possibly negative.
        assertEquals(3, info.getLangCode().length());
        assertTrue(info.getTimeZone().matches("-?\\d+"));
        // randomString(n) gives n letters or digits, and n = 0 gives the empty string.
        String random = DeviceUtils.Companion.randomString(24);
        assertTrue(random.matches("[0-9A-Za-z]{24}"));
        assertEquals("", DeviceUtils.Companion.randomString(0));
    }

    @Test
    public void snapshotChildrenBecomeStrings() {
        // A LinkedHashMap keeps insertion order, so the children come back as ru, ua; the Long
        // added next makes the conversion throw ClassCastException, so each value is cast rather
        // than converted.
        Map<String, Object> children = new LinkedHashMap<>();
        children.put("a", "ru");
        children.put("b", "ua");
        assertEquals(List.of("ru", "ua"), DeviceUtils.Companion.snapshotToStringList(new a_2(children)));
        children.put("c", 3L);
        assertThrows(ClassCastException.class, () -> DeviceUtils.Companion.snapshotToStringList(new a_2(children)));
    }

    /**
     * The xlarge qualifier gives the screen the extra-large size class, which isTabletScreen must
     * count as a tablet.
     */
    @Test
    @Config(qualifiers = "xlarge")
    public void simStateAndTabletScreen() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertFalse(DeviceUtils.Companion.isSimReady(context));
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        assertTrue(DeviceUtils.Companion.isSimReady(context));
        assertTrue(DeviceUtils.Companion.isTabletScreen(context));
    }

    @Test
    public void countryCodesToIso3() {
        // A two-letter code becomes the lower-case three-letter one (DE gives deu), while other
        // input, here English and the unknown ZZ, comes back lower-cased.
        assertEquals("deu", LocaleUtilsKt.toIso3("DE"));
        assertEquals("english", LocaleUtilsKt.toIso3("English"));
        assertEquals("zz", LocaleUtilsKt.toIso3("ZZ"));
    }

    @Test
    public void modelsFromJson() {
        GeoLocationResponse geo = new Gson().fromJson(
                "{\"as\":\"AS1\",\"countryCode\":\"UA\",\"query\":\"10.1.2.3\",\"lat\":50.4}", GeoLocationResponse.class);
        assertEquals("UA", geo.getCountryCode());
        assertEquals("10.1.2.3", geo.getQuery());
        // Fields absent from the JSON stay null, and equality compares all fourteen fields, so lat
        // 50.4 goes in sixth place.
        assertEquals(new GeoLocationResponse("AS1", null, null, "UA", null, 50.4, null, null, "10.1.2.3", null, null, null, null, null), geo);

        FilterList filter = new Gson().fromJson("{\"listCountry\":[\"UA\",\"PL\"]}", FilterList.class);
        assertEquals(List.of("UA", "PL"), filter.getListCountry());
        // listIp is absent from the JSON yet reads as an empty list, not null.
        assertTrue(filter.getListIp().isEmpty());
    }
}
