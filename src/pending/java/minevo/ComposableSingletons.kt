/*
 * Holds composable lambdas as fields of a single object, so each one is created once and reused.
 * One lambda plays the looping card animation. The others render MinevoView on the preview card,
 * varied by design or status, each with a click that does nothing.
 */
package minevo

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.avatar2.ElectroAnimationView
import app.graphql3.MinevoIcon
import app.model.Card
import app.model.CompanyType

internal object ComposableSingletons {
  /**
   * Integer.MAX_VALUE iterations keeps the animation repeating while it is visible, and
   * aspectRatio(1f) keeps it square.
   */
  val lambda1: @Composable() (AnimatedVisibilityScope.() -> Unit) = @Composable {
      ElectroAnimationView(
          type = MinevoIcon.CARD_ANIMATION,
          modifier = Modifier.aspectRatio(1f),
          alignment = Alignment.Center,
          iterations = Integer.MAX_VALUE,
      )
  }


  /**
   * Differs from lambda3 only in the BIZ card design.
   */
  val lambda2: @Composable() (() -> Unit) = @Composable {
      MinevoView(card = MinevoPreviewData.createMinevoCard().copy(cardDesign = CompanyType.BIZ), onClick = { })
  }


  val lambda3: @Composable() (() -> Unit) = @Composable {
      MinevoView(card = MinevoPreviewData.createMinevoCard(), onClick = { })
  }


  /**
   * This lambda and the next show the default card in the CANCELLED and PENDING states.
   */
  val lambda4: @Composable() (() -> Unit) = @Composable {
      MinevoView(card = MinevoPreviewData.createMinevoCard().copy(status = Card.PhysicalCard.CardState.CANCELLED), onClick = { })
  }


  val lambda5: @Composable() (() -> Unit) = @Composable {
      MinevoView(card = MinevoPreviewData.createMinevoCard().copy(status = Card.PhysicalCard.CardState.PENDING), onClick = { })
  }

}
