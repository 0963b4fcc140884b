package com.pelverix.exofindcouple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

/** Plays whole games on each board through taps on its grid. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BoardTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> boards() {
        // Each row gives the board, the prefix of its picture resources, and the number that ends
        // its closed and cleared picture names: 1 gives start1 and none1.
        return Arrays.asList(new Object[][] {
                {FunnyActivity.class, "derp", 0},
                {SasActivity.class, "sas", 1},
                {CuteActivity.class, "cu", 2},
                {EatActivity.class, "eat", 3},
        });
    }

    private final Class<? extends Activity> mBoard;
    private final String mPictures;
    private final String mClosed;
    private final String mCleared;
    private Activity mActivity;
    private GridView mGrid;

    public BoardTest(Class<? extends Activity> board, String pictures, int set) {
        mBoard = board;
        mPictures = pictures;
        mClosed = "start" + set;
        mCleared = "none" + set;
    }

    @Test
    public void playsAGameToTheAdAndAFreshBoard() {
        start();
        ListAdapter finished = mGrid.getAdapter();
        assertTrue(ad().isLoaded());

        playWholeGame();

        // The stand-in closes the shown ad at once; its close requests the next ad.
        assertNotSame(finished, mGrid.getAdapter());
        assertFreshBoard();
        assertTrue(ad().isLoaded());
    }

    @Test
    public void freshBoardFollowsAtOnceWithoutALoadedAd() throws Exception {
        start();
        Field field = mBoard.getDeclaredField("mInterstitialAd");
        // A new ad that never loaded and has no listener, so the finished game must take the
        // branch without an ad; a call to show here would throw on the missing listener.
        field.set(mActivity, new PublisherInterstitialAd(mActivity));
        ListAdapter finished = mGrid.getAdapter();

        playWholeGame();

        assertNotSame(finished, mGrid.getAdapter());
        assertFreshBoard();
        // It stays unloaded because that branch requests no new ad.
        assertFalse(ad().isLoaded());
    }

    private void start() {
        mActivity = Robolectric.buildActivity(mBoard).setup().get();
        mGrid = mActivity.findViewById(R.id.field);
        assertEquals(4, mGrid.getNumColumns());
        assertFreshBoard();
    }

    private PublisherInterstitialAd ad() {
        try {
            return (PublisherInterstitialAd) mBoard.getDeclaredField("mInterstitialAd").get(mActivity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Opens cells 0 to 14 one after another, learning their pictures, then opens each pair not yet
     * cleared, the one of the still open cell 14 first. Cell 15 stays closed until then, so no
     * tap but the last can end the game.
     */
    private void playWholeGame() {
        String[] pict = new String[16];
        for (int i = 0; i < 15; i++) {
            tap(i);
            // A tap on cell 2 settles cells 0 and 1, a tap on 4 settles 2 and 3, and so on up to
            // the tap on 14.
            if (i > 0 && i % 2 == 0) {
                // This tap settled the pair before: cleared when alike, closed again when not.
                String settled = pict[i - 2].equals(pict[i - 1]) ? mCleared : mClosed;
                assertEquals(settled, shown(i - 2));
                assertEquals(settled, shown(i - 1));
            }
            pict[i] = shown(i);
            assertTrue(pict[i].startsWith(mPictures));
        }
        // Each picture fills two of the 16 cells, so the one picture seen only once among cells 0
        // to 14 is the picture of cell 15.
        List<String> seen = Arrays.asList(pict).subList(0, 15);
        for (String p : seen) {
            if (Collections.frequency(seen, p) == 1) {
                pict[15] = p;
            }
        }

        List<int[]> pairs = new ArrayList<>();
        for (int a = 0; a < 16; a++) {
            for (int b = a + 1; b < 16; b++) {
                // Pairs matched during the first pass are cleared already and must not be tapped
                // again.
                if (pict[a].equals(pict[b]) && !shown(a).equals(mCleared)) {
                    if (a == 14 || b == 14) {
                        // Cell 14, open already, is tapped first, so the tap on its partner opens the pair.
                        pairs.add(0, new int[] {14, a + b - 14});
                    } else {
                        pairs.add(new int[] {a, b});
                    }
                }
            }
        }
        // The last pair gets no third tap: opening it leaves no closed cell, so its second tap
        // ends the game and a new board takes the grid.
        int[] last = pairs.remove(pairs.size() - 1);
        for (int[] pair : pairs) {
            tap(pair[0]);
            tap(pair[1]);
            assertEquals(pict[pair[1]], shown(pair[1]));
            // Tapping a cell of the open pair clears the pair; that cell then stays cleared.
            tap(pair[0]);
            assertEquals(mCleared, shown(pair[0]));
            assertEquals(mCleared, shown(pair[1]));
        }
        tap(last[0]);
        tap(last[1]);
    }

    private void tap(int position) {
        mGrid.performItemClick(null, position, 0);
    }

    /** The drawable resource name a cell shows. */
    private String shown(int position) {
        ImageView cell = (ImageView) mGrid.getAdapter().getView(position, null, mGrid);
        // The resource id the drawable came from, turned into its entry name such as start1.
        int res = shadowOf(cell.getDrawable()).getCreatedFromResId();
        return mActivity.getResources().getResourceEntryName(res);
    }

    private void assertFreshBoard() {
        assertEquals(16, mGrid.getAdapter().getCount());
        for (int i = 0; i < 16; i++) {
            assertEquals(mClosed, shown(i));
        }
    }
}
