package com.weldanor.ciazaPlus.db;

import static org.junit.Assert.assertEquals;

import com.weldanor.ciazaPlus.AppTest;
import com.weldanor.utils.db.model.Drug;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class ExternalDBTest extends AppTest {
    private List<Integer> find(String text, Set<Integer> gids, boolean gidList, boolean orderByGiven,
                               Integer... privileged) {
        List<Integer> found = new ArrayList<>();
        for (Drug drug : ExternalDB.getInstance(context).findDrugs(context, text, gids, gidList, orderByGiven,
                new HashSet<>(List.of(privileged)))) {
            found.add(drug.getGid());
        }
        return found;
    }

    @Test
    public void findDrugsOrdersFavouritesMostSearchedAndQuotedText() {
        // favourites: privileged gids first, then pregnancy-marked, then by name; none without privileged gids
        Set<Integer> favs = Set.of(1001, 1003, 1005, 1008);
        assertEquals(List.of(1008, 1005, 1003, 1001), find("", favs, true, false, 1002, 1008));
        assertEquals(List.of(1005, 1003, 1008, 1001), find("", favs, true, false));
        assertEquals(List.of(), find("", Set.of(), true, false, 1002, 1008));

        // most searched: in the given (count) order, whatever the privileged gids and pregnancy marks
        Set<Integer> counted = new LinkedHashSet<>(List.of(1001, 1011, 1008, 1003));
        assertEquals(List.of(1001, 1011, 1008, 1003), find("", counted, false, true, 1002, 1008));
        assertEquals(List.of(), find("", new LinkedHashSet<>(), false, true, 1002, 1008));

        // text: part of a name or the start of an INN; a quote stays inside the literal
        assertEquals(List.of(1008, 1004, 1011, 1010), find("m", Set.of(1002, 1008), false, false, 1002, 1008));
        assertEquals(List.of(), find("coffeinum", Set.of(1002, 1008), false, false, 1002, 1008));
        assertEquals(List.of(1004), find("D'V", Set.of(1002, 1008), false, false, 1002, 1008));
        assertEquals(List.of(), find("x' OR '1'='1", Set.of(1002, 1008), false, false, 1002, 1008));
    }
}
