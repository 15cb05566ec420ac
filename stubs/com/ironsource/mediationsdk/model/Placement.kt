// Stand-in for the IronSource SDK's placement type.
package com.ironsource.mediationsdk.model

class Placement(val placementName: String)
