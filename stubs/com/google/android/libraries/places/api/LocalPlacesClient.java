// Part of the Places SDK stand-in (a place service, not rebuilt here): the PlacesClient that
// Places.createClient makes. It reads the places list once (tab-separated: id, name, address,
// latitude, longitude, country code; '#' starts a comment line) and answers from it.
package com.google.android.libraries.places.api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class LocalPlacesClient implements PlacesClient {

    private static final int MAX_PREDICTIONS = 5;

    private static List<String[]> rows;

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<String[]> places;
        try {
            // The real client asks the Places service on each call. This stub reads a local file
            // once per process, so changing places.data after the first call has no effect.
            places = rows();
        } catch (IOException e) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getMessage())));
        }
        String query = request.getQuery() == null ? "" : request.getQuery().trim();
        String lowerQuery = query.toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (String[] row : places) {
            boolean inCountry = request.getCountry() == null || request.getCountry().equalsIgnoreCase(row[5]);
            boolean matches = row[1].toLowerCase(Locale.ROOT).contains(lowerQuery)
                    || row[2].toLowerCase(Locale.ROOT).contains(lowerQuery);
            if (inCountry && matches && query.length() > 0 && predictions.size() < MAX_PREDICTIONS) {
                predictions.add(new AutocompletePrediction(row[0], row[1], row[2], query));
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        List<String[]> places;
        try {
            places = rows();
        } catch (IOException e) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getMessage())));
        }
        List<Place.Field> fields = request.getPlaceFields();
        for (String[] row : places) {
            if (row[0].equals(request.getPlaceId())) {
                Place place = new Place(
                        fields.contains(Place.Field.ID) ? row[0] : null,
                        fields.contains(Place.Field.NAME) ? row[1] : null,
                        fields.contains(Place.Field.ADDRESS) ? row[2] : null,
                        fields.contains(Place.Field.LAT_LNG)
                                ? new LatLng(Double.parseDouble(row[3]), Double.parseDouble(row[4])) : null);
                return Tasks.forResult(new FetchPlaceResponse(place));
            }
        }
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.ERROR, "NOT_FOUND: no place with id " + request.getPlaceId())));
    }

    private static synchronized List<String[]> rows() throws IOException {
        if (rows == null) {
            String path = System.getProperty("places.data");
            InputStream in = path != null ? new FileInputStream(path)
                    : LocalPlacesClient.class.getResourceAsStream("places.tsv");
            if (in == null) {
                throw new IOException("places.tsv is not on the class path");
            }
            List<String[]> read = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.trim().isEmpty() && !line.startsWith("#")) {
                        read.add(line.split("\t"));
                    }
                }
            }
            rows = read;
        }
        return rows;
    }
}
