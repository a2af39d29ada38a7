/*
 * True only for active info pages whose card design is BIZ.
 */
package app.minevo

import app.model.CompanyType

fun MinevoViewState.isBusinessMinevo(): Boolean = this is MinevoInfoViewState && this.active && this.cardDesign == CompanyType.BIZ
