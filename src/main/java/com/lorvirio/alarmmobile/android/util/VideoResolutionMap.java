/*
 * Keeps a resolution choice per key in two parallel lists, mMacs and mResolutions, where index i
 * of one always pairs with index i of the other. It converts those pairs to and from a single
 * preference string of key%number entries joined by semicolons. Lookups, updates and removals scan
 * the keys in order and act on the first equal one, and a key that is absent reads as UNKNOWN.
 */
package com.lorvirio.alarmmobile.android.util;

import com.lorvirio.alarmmobile.android.businessobject.DirectStreamResolutionEnum;

import java.util.ArrayList;

public class VideoResolutionMap {

    private ArrayList<String> mMacs = new ArrayList<>();
    private ArrayList<DirectStreamResolutionEnum> mResolutions = new ArrayList<>();

    public VideoResolutionMap() {
    }

    public VideoResolutionMap( String prefString ) {
        this();
        initFromPrefString( prefString );
    }

    private void initFromPrefString( String prefString ) {
        if( prefString != null && prefString.length() > 0 ) {
            // Example: "aa%1;bb%x;cc;dd%2%3" yields one entry, for aa. bb fails parseInt and is
            // skipped, while cc and dd split into one and three parts and fail the length check.
            // Duplicate keys are all stored, but only the first is ever read or updated.
            String[] pairs = prefString.split(";");
            for( String pair : pairs ) {
                String[] macAndRes = pair.split("%");
                if( macAndRes.length == 2 ) {
                    try {
                        // Both the parse and fromInt run before either add, so a
                        // NumberFormatException leaves both lists unchanged and still aligned.
                        DirectStreamResolutionEnum resVal = DirectStreamResolutionEnum.fromInt(Integer.parseInt( macAndRes[1] ));
                        mMacs.add( macAndRes[0] );
                        mResolutions.add( resVal );
                    } catch (NumberFormatException e) {
                        // pass
                    }
                }

            }
        }
    }

    public DirectStreamResolutionEnum getResolution( String mac ) {
        for( int i = 0; i < mMacs.size(); i++ ) {
            if( mMacs.get( i ).equals( mac ) ) {
                return mResolutions.get( i );
            }
        }
        return DirectStreamResolutionEnum.UNKNOWN;
    }

    public void setResolution( String mac, DirectStreamResolutionEnum res ) {
        for( int i = 0; i < mMacs.size(); i++ ) {
            if( mMacs.get( i ).equals( mac ) ) {
                mResolutions.set( i, res );
                return;
            }
        }
        //if mac not found, append
        mMacs.add( mac );
        mResolutions.add( res );
    }

    public void clearResolutionSetting( String mac ) {
        for( int i = 0; i < mMacs.size(); i++ ) {
            if( mMacs.get( i ).equals( mac ) ) {
                mMacs.remove( i );
                mResolutions.remove( i );
                return;
            }
        }
    }

    public String toPrefString() {
        StringBuilder b = new StringBuilder();
        for( int i = 0; i < mMacs.size(); i++ ) {
            if( i > 0 ) {
                b.append( ";" );
            }
            b.append( mMacs.get( i ) + "%" + mResolutions.get( i ).toInt() );
        }
        return b.toString();
    }
}
