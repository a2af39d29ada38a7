package app.repository2

import app.issuereport.UserReportedIssuesViewModel
import issuereport.IssueReportRemoteDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Route planner, saved routes, my EVs and issue reports. The view models that the map sets and a
 * later screen reads (the charge point of the issues, the planner's inputs) are single, so both
 * see one state.
 */
val routeBindings = module {
    // issue reports
    single { IssueReportRemoteDataSource(get()) }
    single { UserReportedIssuesViewModel(get(), androidContext(), get()) }
}
