package app.graphql2

import i6.T_2

abstract class UploadTempLocationPhotoSchema {
  public companion object {
    /**
     * Cannot be instantiated; read the value through UploadTempLocationPhotoSchema.type.
     */
    public val type: T_2 = T_2.a_2("UploadTempLocationPhoto").a()
  }
}
