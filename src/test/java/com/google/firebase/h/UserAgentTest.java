/*
 * Checks that publisher.a() joins each library entry as name/version with spaces, the container's
 * entries first and the entries registered globally through d_2 after them. A registration made
 * after the publisher exists must appear in its next string.
 */
package com.google.firebase.h;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.e_2;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class UserAgentTest {
    @Test
    public void publisherJoinsLibraryVersionsAndRegisteredEntries() {
        Set<Object> versions = new LinkedHashSet<>(List.of(new com.google.firebase.h.e_2("fire-core", "19.0"),
                new com.google.firebase.h.e_2("kotlin", "2.1")));
        e_2 container = new e_2() {
            @SuppressWarnings("unchecked")
            public <T> Set<T> b(Class<T> type) {
                return type == com.google.firebase.h.e_2.class ? (Set<T>) versions : Set.of();
            }
        };
        g_2 publisher = c_2.b().c().a(container);
        assertEquals("fire-core/19.0 kotlin/2.1", publisher.a());
        d_2.b().a("fire-analytics", "17.2");
        assertEquals("fire-core/19.0 kotlin/2.1 fire-analytics/17.2", publisher.a());
    }
}
