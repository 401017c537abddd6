package com.jalvivio.taghvim;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.function.LongConsumer;

/**
 * Test helper for the shadow media player: how long media last, and bundled assets named by their
 * offset in the APK (the player gets them as file descriptors, which it can't tell apart).
 */
public class Media {

    /** Every media the shadow player opens lasts the given milliseconds, so it prepares and plays. */
    public static void lasting(int ms) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    /** Names each asset a player opens "asset@" and its offset, as source(asset) does. */
    public static void nameAssets() {
        nameAssets(offset -> { });
    }

    /** Names each asset a player opens as nameAssets() does, and hands its offset to opened. */
    public static void nameAssets(LongConsumer opened) {
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            opened.accept(offset);
            return "asset@" + offset;
        });
    }

    /** The data source a player gets for the bundled asset, once nameAssets() was called. */
    public static DataSource source(String asset) throws IOException {
        return DataSource.toDataSource("asset@" + offset(asset));
    }

    /** The asset's offset in the APK. */
    public static long offset(String asset) throws IOException {
        return App.context.getAssets().openFd(asset).getStartOffset();
    }
}
