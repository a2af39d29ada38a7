package app.util2

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes

/** Context.loadBitmap in the form the car map's charger icons (app.map3) call it. */
fun loadBitmap(context: Context, @DrawableRes resId: Int): Bitmap = context.loadBitmap(resId)
