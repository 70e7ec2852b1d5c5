/*
 * Checks SortSectionsImpl on a mixed list. Sections must come out in ascending order, with equal
 * orders kept in input order and null entries last. The input list must stay untouched.
 */
package com.valteno.creatuaplicacion.global.domain;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.valteno.creatuaplicacion.global.model.Section;

import java.util.List;

import org.junit.Test;

/** The order rule the home screen shows its sections in (HomePresenter sorts before it caps them). */
public class SortSectionsImplTest {

    @Test
    public void sortsByOrderKeepingTiesInInputOrderWithNullsLastAndLeavesTheInputAlone() {
        Section agenda = section(4, 3);
        Section news = section(9, 1);
        Section offers = section(3, 3);
        Section about = section(1, 2);
        List<Section> input = asList(agenda, null, news, offers, about);

        List<Section> sorted = new SortSectionsImpl().sort(input);

        // Orders 1, 2, 3, 3, then null: the two order-3 sections keep their input order, id 4
        // before id 3.
        assertEquals(asList(news, about, agenda, offers, null), sorted);
        // asList is fixed-size but still settable, so an in-place sort would show up here.
        assertEquals(asList(agenda, null, news, offers, about), input);
    }

    private static Section section(long id, int order) {
        Section section = new Section();
        section.setId(id);
        section.setOrder(order);
        return section;
    }
}
