package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DummyDataSource;

/**
 * Factory whose data sources come from {@link DummyDataSource}.
 */
public final class DummyDataSourceFactory implements DataSource.Factory
{

    @Override
    public final DataSource createDataSource()
    {
        // Each call returns whatever DummyDataSource.FACTORY gives; the factory keeps no state.
        return DummyDataSource.FACTORY.createDataSource();
    }
}
