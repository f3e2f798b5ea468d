/*
 * Runs raw SQL lookups against the drug database reached through the DB base class and turns each
 * cursor row into a model object. One shared instance comes from getInstance, which creates it on
 * the first call that passes a non-null context. Each query method builds a SQL string, logs it,
 * runs it with execute, and walks the cursor from the first row to after-last. It returns a new
 * list, or a single Drug for a gid lookup. Drug searches sort rows with higher ciaza first, then
 * by name ignoring case, and some first put given or privileged gids on top.
 */
package com.weldanor.ciazaPlus.db;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.weldanor.utils.db.embeded.DB;
import com.weldanor.utils.db.model.Drug;
import com.weldanor.utils.db.model.Price;
import com.weldanor.utils.db.model.Prices;
import com.weldanor.utils.user_interface.enums.PaymentsLevel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExternalDB extends DB {
    //Payment levels treated as "full price".
    public static final String[] FULL_PRICES = new String[]{"100%", "CHB"};
    private static ExternalDB instance = null;

    private ExternalDB(Context context) {
        super(context);
    }

    /**
     * Returns null until some call supplies a non-null context. After the instance exists, the
     * context argument is ignored.
     */
    public static ExternalDB getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new ExternalDB(context);
        }
        return instance;
    }

    /**
     * Picks one of three queries. With gid_list it keeps only the gids in the set. With
     * orderByGiven it keeps those gids in their set order. Otherwise it runs a text search on name
     * and inn. gids and privileged must be non-null, because both are read before any branch is
     * chosen.
     */
    public ArrayList<Drug> findDrugs(final Context context,
                                     final String toFind,
                                     final Set<Integer> gids,
                                     final boolean gid_list,
                                     final boolean orderByGiven,
                                     HashSet<Integer> privileged) {
        ArrayList<Drug> drugs = new ArrayList<>();
        String orderBy = "";
        String privilegedFirst = "";
        // Builds a CASE ranking from the set's iteration order. For gids iterated as 7, 3 it gives
        // "CASE WHEN gid = 7 THEN 1 WHEN gid = 3 THEN 2 ELSE 3 END, ", so unlisted rows sort after
        // every listed one.
        if (!gids.isEmpty() && orderByGiven) {
            orderBy = " CASE ";
            int kolejnosc = 1;
            for (int id : gids) {
                orderBy += " WHEN gid = "
                        + id
                        + " " + "THEN " + kolejnosc + " ";
                kolejnosc++;
            }

            orderBy += "ELSE " + kolejnosc + " END, ";
        } else if (!gids.isEmpty()) {

            privilegedFirst = String.format("gid in (%s) desc, ", TextUtils.join(",", privileged));
            // The boolean "gid in (...)" is 1 for members, so sorting it descending puts rows with
            // those gids ahead of the rest.
            orderBy = String.format("gid in (%s) desc, ", TextUtils.join(",", gids));

        }
        // privilegedFirst is read only by the gid_list branch below. The other two branches ignore
        // privileged.
        if (!privileged.isEmpty()) {
            privilegedFirst = String.format("gid in (%s) desc, ", TextUtils.join(",", privileged));
        }


        String query;
        // toFind is appended right after the closing parenthesis of the IN list. Here it must be
        // empty or a SQL fragment that starts with a space, such as " AND ...".
        if (gid_list) {
            if (!privileged.isEmpty()) {
                query = "SELECT g.gid, g.name, g.company, g.inn, g.atc, g.ix, g.iiid, g.ciaza FROM g" +
                        " WHERE g.gid in (".concat(TextUtils.join(",", gids)).concat(")")
                        .concat(toFind)
                        .concat(" ORDER BY ".concat(privilegedFirst).concat("ciaza desc, ").concat("name COLLATE NOCASE"));
            } else {
                query = "SELECT g.gid, g.name, g.company, g.inn, g.atc, g.ix, g.iiid, g.ciaza FROM g" +
                        " WHERE g.gid in (".concat(TextUtils.join(",", gids)).concat(")")
                        .concat(toFind)
                        .concat(" ORDER BY ".concat("ciaza desc, ").concat("name COLLATE NOCASE"));
            }
        } else if (orderByGiven) {
            query = "SELECT g.gid, g.name, g.company, g.inn, g.atc, g.ix, g.iiid, g.ciaza FROM g"
                    .concat(" WHERE g.gid in (").concat(TextUtils.join(",", gids)).concat(")")
                    .concat(" ORDER BY ").concat(orderBy).concat("ciaza desc, ").concat("name COLLATE NOCASE");
        } else {
            // quotes in the search text are doubled so they stay inside the SQL literal
            final String escaped = toFind.replace("'", "''");
            // A name matches if it contains the text anywhere, but an inn matches only if it
            // starts with it. Searching "para" finds the name "Apap paracetamol" and the inn
            // "paracetamolum", but not an inn that has "para" only in its middle.
            query = "SELECT g.gid, g.name, g.company, g.inn, g.atc, g.ix, g.iiid, g.ciaza FROM g"
                    .concat(" WHERE g.name LIKE '%").concat(escaped).concat("%'")
                    .concat(" OR g.inn LIKE '").concat(escaped).concat("%'")
                    .concat(" ORDER BY ").concat(orderBy).concat("ciaza desc, ").concat("name COLLATE NOCASE");
        }
        Log.d("FIND_DRUGS", query);
        // The try-with-resources closes the cursor even if parsing throws. On an empty result,
        // moveToFirst leaves the cursor after-last, so the loop is skipped and an empty list is
        // returned.
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // The base class's parseFromCursor converts the current row into a Drug.
                final Drug drug = (Drug) parseFromCursor(context, cursor, Drug.class);
                drugs.add(drug);
                cursor.moveToNext();
            }
        }
        return drugs;
    }

    /**
     * Returns null when no row has this gid. If several rows match, the loop keeps the last one.
     */
    public Drug findDrugforGid(final Context context,
                               final int gid) {
        Drug drug = null;
        String query = "SELECT g.gid, g.name, g.company, g.inn, g.atc, g.ix, g.iiid, g.ciaza FROM g"
                .concat(" WHERE g.gid = ").concat(String.valueOf(gid));
        Log.d("FIND_DRUG", query);
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                drug = (Drug) parseFromCursor(context, cursor, Drug.class);
                cursor.moveToNext();
            }
        }
        return drug;
    }

    /**
     * Follows g to its versions v by gid, then through vi10 to i10 to match the code. DISTINCT
     * stops a drug from repeating when several of its versions link to the same code. The code is
     * matched with LIKE and no added wildcards, so it is exact unless toFind itself holds % or _.
     */
    public ArrayList<Drug> findDrugsForIcd10(final Context context,
                                             String toFind,
                                             final HashSet<Integer> privileged) {
        ArrayList<Drug> drugs = new ArrayList<>();


        String privilegedFirst = !privileged.isEmpty()
                ? String.format("gid in (%s) desc, ", TextUtils.join(",", privileged))
                : "";


        String query = "SELECT distinct g.gid, g.name, g.company, g.inn, g.atc, g.ix, g.iiid, g.ciaza FROM g" +
                " INNER JOIN v USING (gid)" +
                " LEFT JOIN vi10 USING (vid)" +
                " LEFT JOIN  i10 ON (vi10.iid=i10.id) " +
                " WHERE code LIKE '".concat(toFind.replace("'", "''").concat("'")) +
                " ORDER BY ".concat(privilegedFirst).concat("g.ciaza desc, ").concat(" g.name").concat(" COLLATE NOCASE");
        Log.d("FIND_DRUGS_ICD10", query);
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                final Drug drug = (Drug) parseFromCursor(context, cursor, Drug.class);
                drugs.add(drug);
                cursor.moveToNext();
            }
        }
        return drugs;
    }

    /**
     * gid is added to the query through toString without quotes, so it must render as a number.
     * Each row becomes a DrugVersionWithCiazaPlus with its prices parsed from the text column.
     */
    public ArrayList<DrugVersionWithCiazaPlus> findDrugVersionDoses(final Context context,
                                                                    final Object gid) {
        final String VERSION_SELECTOR = "SELECT vid, v.kind, v.dose, v.box, v.prices, v.ciaza FROM v WHERE v.gid =";
        String query = VERSION_SELECTOR.concat(gid.toString());
        Log.d("FIND_DRUG_VERSIONS", query);
        ArrayList<DrugVersionWithCiazaPlus> drugs = new ArrayList<>();
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                final DrugVersionWithCiazaPlus drug = new DrugVersionWithCiazaPlus();
                drug.setVid(cursor.getInt(0));
                drug.setKind(cursor.getString(1));
                drug.setDose(cursor.getString(2));
                drug.setBox(cursor.getString(3));
                final List<Price> priceList = DB.parsePrices(context, cursor.getString(4));

                // When no prices parse, a placeholder entry at the PERCENT_100 level with "X"
                // values is added, so Prices is never built from an empty list.
                if (priceList.isEmpty()) {
                    priceList.add(new Price(PaymentsLevel.PERCENT_100.getName(), "X", "X", "", ""));
                }
                Prices prices = new Prices(priceList);
                drug.setPrices(prices);
                // Only a stored 1 sets the flag. Every other integer, such as 0 or 2, leaves it
                // false.
                drug.setCiaza(cursor.getInt(5) == 1);
                drugs.add(drug);
                cursor.moveToNext();
            }
        }
        return drugs;
    }

    /**
     * Reads every pregnancy_info row in ascending id order and maps the four columns onto one
     * CourseOfPregnancy each.
     */
    public ArrayList<CourseOfPregnancy> findCourses(final Context context) {
        final String query = "SELECT id, period, baby_descr, mum_descr FROM pregnancy_info ORDER BY id";
        Log.d("FIND_COURSES", query);
        ArrayList<CourseOfPregnancy> courses = new ArrayList<>();
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                CourseOfPregnancy course = new CourseOfPregnancy();
                course.setId(cursor.getInt(0));
                course.setPeriod(cursor.getString(1));
                course.setBabyDescr(cursor.getString(2));
                course.setMumDescr(cursor.getString(3));
                courses.add(course);
                cursor.moveToNext();
            }
        }
        return courses;
    }

    /**
     * Lists the ICD-10 code and description pairs linked to one version. vid is concatenated raw,
     * so it must render as a number.
     */
    public ArrayList<Icd10Simple> findIcd10sForVid(final Context context,
                                                   final Object vid) {
        final String ICD_10_SELECTOR = "SELECT code, descr FROM vi10 JOIN i10 ON (vi10.iid=i10.id) WHERE vid=";
        String query = ICD_10_SELECTOR.concat(vid.toString());
        Log.d("FIND_ICD10_VID", query);
        ArrayList<Icd10Simple> icd = new ArrayList<>();
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Icd10Simple fullIcd = new Icd10Simple(cursor.getString(0), cursor.getString(1));
                icd.add(fullIcd);
                cursor.moveToNext();
            }
        }
        return icd;
    }

    /**
     * Matches the text anywhere in either the code or the description, and sorts by description.
     * Quotes are doubled so the text stays inside the literals.
     */
    public ArrayList<Icd10Simple> findIcd10sByText(final Context context,
                                                   final String toFind) {
        final String escaped = toFind.replace("'", "''");
        final String query = "SELECT code, descr FROM i10 WHERE code LIKE '%".concat(escaped).concat("%' OR descr LIKE'%").concat(escaped).concat("%' ORDER BY descr");
        Log.d("FIND_ICD10", query);
        ArrayList<Icd10Simple> fullIcd = new ArrayList<>();
        try (Cursor cursor = execute(context, query)) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Icd10Simple fullIcd10 = new Icd10Simple(cursor.getString(0), cursor.getString(1));
                fullIcd.add(fullIcd10);
                cursor.moveToNext();
            }
        }
        return fullIcd;
    }
}
