package app.graphql2

import i6.T_2

abstract class LocationPhotoType {
    companion object {
        /**
         * Here the name string equals the class name, "Type" suffix included.
         */
        val type = T_2.a_2("LocationPhotoType").a()
    }
}
