package com.weldanor.ciazaPlus.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.weldanor.ciazaPlus.AppTest;
import com.weldanor.ciazaPlus.R;
import com.weldanor.utils.db.embeded.DB;
import com.weldanor.utils.db.model.Prices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GridPriceAdapterTest extends AppTest {
    @Test
    public void numbersTheRefundLevelsAndWritesEachAmount() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Prices prices = new Prices(DB.parsePrices(context, "["
                + "{\"label\":\"100%\",\"value\":\"89.40\",\"dName\":\"\",\"xDescr\":\"\"},"
                + "{\"label\":\"30%\",\"value\":\"26.82\",\"dName\":\"Cukrzyca\\nCukrzyca ciążowa\",\"xDescr\":\"\"},"
                + "{\"label\":\"CHB\",\"value\":\"X\",\"dName\":\"\",\"xDescr\":\"\"},"
                + "{\"label\":\"50%\",\"value\":\"-\",\"dName\":\"a\",\"xDescr\":\"\"},"
                + "{\"label\":\"B\",\"value\":\"\",\"dName\":\"b\",\"xDescr\":\"\"},"
                + "{\"label\":\"C\",\"value\":\"0\",\"dName\":\"c\",\"xDescr\":\"\"},"
                + "{\"label\":\"S\",\"value\":\"12.5\",\"dName\":\"d\",\"xDescr\":\"\"}]"));
        GridPriceAdapter adapter = new GridPriceAdapter(activity, prices);

        List<String> cells = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View cell = adapter.getView(i, null, null);
            CharSequence label = ((TextView) cell.findViewById(R.id.refundLevel)).getText();
            // only the number after a label is shrunk and raised
            RelativeSizeSpan[] small = label instanceof Spanned
                    ? ((Spanned) label).getSpans(0, label.length(), RelativeSizeSpan.class) : new RelativeSizeSpan[0];
            String raised = small.length == 0 ? ""
                    : "^" + label.subSequence(((Spanned) label).getSpanStart(small[0]), ((Spanned) label).getSpanEnd(small[0]));
            cells.add(((TextView) cell.findViewById(R.id.price)).getText() + " " + label + raised);
        }
        // one cell per dName line; 100% and CHB take no number; X, - and empty read as no data
        assertEquals(Arrays.asList("89.40 zł 100%", "26.82 zł 30%1^1", "26.82 zł 30%2^2", "brak danych CHB",
                "brak danych 50%3^3", "brak danych B4^4", "bezpłatny C5^5", "12.50 zł S6^6"), cells);
    }
}
