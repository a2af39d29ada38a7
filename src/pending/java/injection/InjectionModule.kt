/*
 * Supplies fixed dependencies: the application as its Context, a lambda that defers reading from
 * the contract arguments until each invocation, a debug flag that is always false and an empty
 * set.
 */
package injection

import android.app.Application
import android.content.Context
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract

object InjectionModule {
    fun provideContext(application: Application): Context = application

    fun provideArgsProvider(args: CollectBankAccountContract.a_2): () -> String? {
        return { extractDescription(args) }
    }

    private fun extractDescription(args: CollectBankAccountContract.a_2): String? {
        return args.d()
    }

    fun provideDebugFlag(): Boolean = false

    fun provideSet(): Set<String?> = emptySet()
}
