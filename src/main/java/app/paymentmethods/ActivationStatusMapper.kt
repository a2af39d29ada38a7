package app.paymentmethods

import app.api.firstTransformedNonNull
import app.graphql2.ErrorCode
import app.graphql3.AddKrakenMembershipMutation
import com.apollographql.apollo.api.ApolloResponse

fun toActivationStatus(apolloResponse: ApolloResponse<AddKrakenMembershipMutation.Data>): ActivationStatus? {
    return mapActivationStatus(apolloResponse)
}

private fun mapActivationStatus(apolloResponse: ApolloResponse<AddKrakenMembershipMutation.Data>): ActivationStatus? {
    val errorMapper = toNotActivated()
    val errors = apolloResponse.errors
    // When the response carries errors, the data is not looked at.
    return if (errors != null) {
        // Only KRAKEN_PAYMENT_METHOD_NOT_ACTIVATED maps to a status, so any other error code gives
        // null, not NotActivated.
        errors.firstTransformedNonNull(errorMapper)
    } else {
        // A null data gives null. So does a missing addKrakenMembership, or a success that is false
        // or null.
        apolloResponse.data?.let { data ->
            when (data.addKrakenMembership?.success == true){
                true -> ActivationStatus.Success
                false -> null
            }
        }
    }
}

private fun toNotActivated(): (ErrorCode) -> ActivationStatus.NotActivated? {
    return { errorCode: ErrorCode ->
        when (errorCode) {
            ErrorCode.KRAKEN_PAYMENT_METHOD_NOT_ACTIVATED -> ActivationStatus.NotActivated
            else -> null
        }
    }
}
