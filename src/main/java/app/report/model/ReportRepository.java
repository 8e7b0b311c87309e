/*
 * The Observable calls take the token last, and fetchReport takes the range as two strings, from
 * first. requestExport returns void, so no result comes back to observe.
 */
package app.report.model;

import app.model.delivery.DeliveryResponse;
import app.model.sales.SalesResponse;

import io.reactivex.Observable;

/**
 * Dashboard report calls: the sales totals for a date range and the delivered/returned summary.
 */
public interface ReportRepository {

    Observable<SalesResponse> fetchReport(String fromDate, String toDate, String token);

    Observable<DeliveryResponse> fetchSummary(String token);

    void requestExport(String token);
}
