// Stand-in for the StartApp SDK (an ad service, not rebuilt here): what its listeners are handed.
package com.startapp.android.publish;

public class Ad {
}
