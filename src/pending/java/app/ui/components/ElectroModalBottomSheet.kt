package app.ui.components

import A1.h_2
import I0.c_2
import P0.t1_2
import Q.f0_2
import X.g_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.Dimens
import n0.A0_2
import n0.i_2
import n0.s1_2
import n0.v0_2
import n0.v_2
import n0.z0_2

@Composable
fun ElectroModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: s1_2 = z0_2.l(),
    sheetMaxWidth: Float = i_2.a.f(),
    shape: t1_2 = g_2.e(
        h_2.q(Dimens.radius(h_2.x) + Dimens.radiusOffset(h_2.x)),
        h_2.q(Dimens.radius(h_2.x) + Dimens.radiusOffset(h_2.x))
    ),
    containerColor: Long = i_2.a.b(),
    contentColor: Long = v_2.c(containerColor),
    tonalElevation: Float = h_2.q(0f),
    scrimColor: Long = i_2.a.e(),
    dragHandle: @Composable () -> Unit = {},
    shapeProvider: @Composable () -> f0_2 = { i_2.a.h() },
    properties: A0_2 = v0_2.a.a(),
    content: @Composable () -> Unit
) {
    // Arguments are passed by position, so reordering the parameters means reordering this call.
    z0_2.a(
        onDismissRequest,
        modifier,
        sheetState,
        sheetMaxWidth,
        shape,
        containerColor,
        contentColor,
        tonalElevation,
        scrimColor,
        dragHandle,
        shapeProvider,
        properties
    ) {
        Box(
            contentAlignment = c_2.a.o(),
            modifier = t_2.c(Modifier, 0.9f)
        ) {
            content()
        }
    }
}
