// Stand-in for AppLovin MAX, an ad service not rebuilt here.
package com.applovin.mediation;

/**
 * No methods, unlike MAX's MaxError, which offers getCode and getMessage.
 */
public interface MaxError {
}
