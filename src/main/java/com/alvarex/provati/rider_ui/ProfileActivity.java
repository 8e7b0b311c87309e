/*
 * Shows a rider's or merchant's profile taken from the launching intent, lets a rider edit and
 * submit it, and lets either one change the profile picture. A rider profile arrives as the
 * "response" extra and a merchant profile as "merchant"; the merchant path hides the date,
 * password, gender and save views. Saving runs validateInputs, stores the full name in the
 * session, then submitProfile posts JSON with the session token. A new picture comes from the
 * camera or the gallery after a permission check and arrives in onActivityResult. There it is
 * compressed on an I/O thread and handed to uploadImage, which previews it and posts it as
 * multipart.
 */
package com.alvarex.provati.rider_ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import app.rider.ui.ProfileDateSetListener;
import app.rider.ui.DialogButtonListener;
import app.rider.ui.ToastResultObserver;
import app.rider.ui.ProfileResultObserver;
import app.api.ApiService;
import app.api.RetrofitFactory;
import app.api.SessionManager;
import app.api.ApiConstants;
import app.util.BitmapUtils;

import com.squareup.picasso.Picasso;

import com.alvarex.provati.R;
import com.alvarex.provati.dialog.ImageSelectorDialog;
import com.alvarex.provati.merchant_mvp.merchant_model.merchant_profile.MerchantData;
import com.alvarex.provati.webapi.rider_model.authentication.user_profile.user_profile.update_user_profile.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener{
    public static final String TAG = "CameraSkipActivity";
    public ApiService apiService;
    public EditText etFirstName, etOldPassword, etLastName;
    public TextView etEmail, etPhone, etNid, etDateOfBirth, tvGender, tv_passwordErr;
    public TextView tvDateOfBirth, tvOldPassworId;
    public Button btnProfileEdit;
    public Activity activity;
    public SessionManager userSession;
    public LinearLayout etGender;
    public ImageView ivParsonDetailsBkArror, image_add;
    public TextView tvParsonDetailsUserName;
    public RadioGroup radioGroup;

    public AlertDialog dialog;
    public CircleImageView imageView;
    /**
     * Filled by validateInputs from the current-password field; only whether it is empty decides
     * that check.
     */
    public String oldpassword = "";
    /**
     * Today's date at the moment the date field was tapped; Calendar.MONTH makes month zero-based,
     * so March is 2.
     */
    public int year;
    public int month;
    public int day;
    public String firstName = "";
    public String lastname = "";
    public String dob = "";

    public Point displaySize;
    public static final int REQUEST_CODE = 100;
    /**
     * The gallery branches of onRequestPermissionsResult and onActivityResult match this value, so
     * callers of checkGalleryPermission and openGallery must pass it for the result to be handled.
     */
    public static final int GALLERY_REQUEST_CODE = 0;
    /**
     * Shared by the camera's permission request and its capture activity: a permission result with
     * this code opens the camera, and a capture result with it reads imagePath.
     */
    public static final int CAMERA_REQUEST_CODE = 1;
    /**
     * The compressed file last passed to uploadImage.
     */
    public File imageFile;
    public Uri imageUri;
    /**
     * Absolute path of the file made by createImageFile for the camera to write into, read back by
     * onActivityResult when the capture returns; empty until a capture starts.
     */
    public String imagePath = "";
    public ImageSelectorDialog imageSelectorDialog;

    /**
     * The uncompressed source image, either the camera file or the gallery file, that is handed to
     * Compressor.
     */
    public File pendingFile;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_details);
        // Restored before any result can arrive, so onActivityResult after a recreation still
        // finds the camera's file.
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("imagePath", "");
        }

        activity = this;
        userSession = new SessionManager(activity);
        apiService = RetrofitFactory.createService(ApiService.class, ApiConstants.baseUrl);

        ivParsonDetailsBkArror = findViewById(R.id.ivParsonDetailsBkArror);
        tvParsonDetailsUserName = findViewById(R.id.tvParsonDetailsUserName);
        etEmail = findViewById(R.id.etEmailId2);
        etPhone = findViewById(R.id.etPhoneId2);
        etNid = findViewById(R.id.etNidId2);
        etDateOfBirth = findViewById(R.id.etDateOfBirthId2);
        tvDateOfBirth = findViewById(R.id.tvDateOfBirthId);
        etOldPassword = findViewById(R.id.currentpassword);
        tvOldPassworId = findViewById(R.id.currentPassworId);
        tvGender = findViewById(R.id.tvGenderId);
        etGender = findViewById(R.id.etGenderId2);
        image_add = findViewById(R.id.tvAddImageId);
        radioGroup = findViewById(R.id.radioGroup);
        imageView = findViewById(R.id.cimgvProfilePic);
        etFirstName = findViewById(R.id.etFristName);
        etLastName = findViewById(R.id.etLastName);
        btnProfileEdit =  findViewById(R.id.profileEdit);
        tv_passwordErr = findViewById(R.id.tv_passwordErr);

        // When "response" is absent, the merchant branch below reads its fields from the
        // "merchant" extra.
        Response personDetails = getIntent().getParcelableExtra("response");
        MerchantData merchantData = getIntent().getParcelableExtra("merchant");

        if (personDetails != null){
            String email = personDetails.getEmail().toString();
            String nid = String.valueOf(personDetails.getNid());
            String phone = personDetails.getMobileNo();
            etEmail.setText(email);
            etFirstName.setText(personDetails.getFirstName());
            etLastName.setText(personDetails.getLastName());
            etDateOfBirth.setText(personDetails.getDateOfBirth());
            // String.valueOf turns a null ID into the text "null", which this check shows as "not
            // available".
            if (nid.equals("null")){
                etNid.setText("not available");
            }else {
                etNid.setText(nid);
            }

            // Both branches load the same value; the null branch only adds the person placeholder,
            // so a missing picture shows that drawable.
            if (personDetails.getProfilePic() != null){
                Picasso.get().load(personDetails.getProfilePic()).into(imageView);
            }
            else { Picasso.get().load(personDetails.getProfilePic()).placeholder(R.drawable.ic_person_image).into(imageView); }
            etPhone.setText(phone);
        }else {
            String email = merchantData.getEmail().toString();
            String nid = String.valueOf(merchantData.getIdNumber());
            String phone = merchantData.getMobileNo();
            etEmail.setText(email);
            // Merchants can only view their details and change the picture, so the date, password,
            // gender and save views are hidden.
            tvDateOfBirth.setVisibility(View.GONE);
            etDateOfBirth.setVisibility(View.GONE);
            etOldPassword.setVisibility(View.GONE);
            tvOldPassworId.setVisibility(View.GONE);
            etGender.setVisibility(View.GONE);
            btnProfileEdit.setVisibility(View.GONE);
            tvGender.setVisibility(View.GONE);
            etFirstName.setText(merchantData.getFirstName());
            etLastName.setText(merchantData.getLastName());

            if (nid.equals("null")){
                etNid.setText("not available");
            }else {
                etNid.setText(nid);
            }
            etPhone.setText(phone);

            if (merchantData.getProfilePic() != null){
                Picasso.get().load(merchantData.getProfilePic()).into(imageView);
            }
            else { Picasso.get().load(merchantData.getProfilePic()).placeholder(R.drawable.ic_person_image).into(imageView); }
        }

        if (!userSession.getUserName().isEmpty()){
            tvParsonDetailsUserName.setText(userSession.getUserName());
        }else {
            tvParsonDetailsUserName.setText("User Name");
        }

        // Only these four views route into onClick; on the merchant path the date field and save
        // button are registered but stay unclickable while gone.
        etDateOfBirth.setOnClickListener(this);
        image_add.setOnClickListener(this);
        btnProfileEdit.setOnClickListener(this);
        ivParsonDetailsBkArror.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.etDateOfBirthId2:
                // get the current date
                final Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);

                // The picker opens on today's date; the chosen date is handled by
                // ProfileDateSetListener, which gets this activity.
                DatePickerDialog dpd = new DatePickerDialog(this, new ProfileDateSetListener(this), year, month, day);
                dpd.show();

                break;
            case R.id.tvAddImageId:
                // Button presses in the selector reach DialogButtonListener, which gets this
                // activity and decides between camera and gallery.
                imageSelectorDialog = new ImageSelectorDialog(activity,0,new DialogButtonListener(this));
                imageSelectorDialog.show();

                break;
            case R.id.profileEdit:
                // Nothing is saved unless validateInputs passes, which needs a stored session
                // password and a non-empty current-password field.
                if (validateInputs()) {
                    // The two parts are joined with a space, as in the request built in
                    // submitProfile and in the name stored at sign-in.
                    userSession.setFullName(etFirstName.getText().toString() + " " + etLastName.getText().toString());
                    submitProfile();
                }
                break;


            case R.id.ivParsonDetailsBkArror:

                finish();
                break;
        }
    }

    private void   submitProfile() {
        String firstName =etFirstName.getText().toString();
        String lastName =etLastName.getText().toString();
        // For "Sam" and "Lee" this gives "Sam Lee"; an empty last name leaves a trailing space, as
        // in "Sam ".
        String fullName = firstName+" "+lastName;
        String email =etEmail.getText().toString();
        String phone = etPhone.getText().toString();
        String birthDate = etDateOfBirth.getText().toString();
        String nid = etNid.getText().toString();
        String oldPassword = etOldPassword.getText().toString();
        String gender = null;

        // With no radio button checked the id is -1, findViewById returns null and gender stays
        // null, which Gson writes as JSON null.
        int checked = radioGroup.getCheckedRadioButtonId();
        RadioButton chekedRadioButton = findViewById(checked);
        if (chekedRadioButton != null) {
            // The value sent to the server is the button's tag, not its visible label.
            gender = String.valueOf(chekedRadioButton.getTag());
        }

        JsonObject personalObject = new JsonObject();
        personalObject.addProperty("full_name", fullName);
        personalObject.addProperty("email", email);
        personalObject.addProperty("mobile_no", phone);
        personalObject.addProperty("date_of_birth", birthDate);
        personalObject.addProperty("user_id", userSession.getUserId());
        personalObject.addProperty("user_type", userSession.getUserType());
        personalObject.addProperty("old_password", oldPassword);
        personalObject.addProperty("gender", gender);

        String token = userSession.getToken();

        // The token goes as a separate argument; the result, success or error, is delivered on the
        // main thread to ProfileResultObserver, which gets this activity.
        apiService.updateProfile(personalObject, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfileResultObserver(this));

    }
    private boolean validateInputs() {
      // Copies the four fields into the matching instance fields as a side effect.
      oldpassword = etOldPassword.getText().toString();
      firstName = etFirstName.getText().toString();
      lastname = etLastName.getText().toString();
      dob = etDateOfBirth.getText().toString();

        // The error text appears only when all four fields are empty, while the return value
        // depends only on the session password and the password field. For example, a filled first
        // name with an empty password hides the error and still returns false.
        if (firstName.isEmpty() && oldpassword.isEmpty() && dob.isEmpty() && lastname.isEmpty()) {
            tv_passwordErr.setVisibility(View.VISIBLE);
        } else {
            tv_passwordErr.setVisibility(View.GONE);
        }

        if (userSession.getPassword() == null || oldpassword.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }
    public void checkCameraPermission(final int openCameraCode) {
        // Below Android M there are no runtime permissions, so the camera opens straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // If the user has denied before, a confirm dialog comes first and its Ok button
                // makes the request; otherwise the request is made directly. After a grant,
                // onRequestPermissionsResult opens the camera with CAMERA_REQUEST_CODE rather than
                // openCameraCode.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    showConfirmDialog("Test", Manifest.permission.CAMERA);
                } else {
                    requestPermission(Manifest.permission.CAMERA);
                }
            } else {
                openCamera(openCameraCode);
            }
        } else {
            openCamera(openCameraCode);
        }
    }
    /**
     * Only an HttpException with an error body is inspected; other throwables are ignored here. A
     * body that is not JSON or has no token_error_code ends in the JSONException catch.
     * body.string() consumes the body, so it can be read only once.
     */
    public void handleApiError(Throwable e) {
        if (e instanceof HttpException) {
            ResponseBody body = ((HttpException) e).response().errorBody();
            if (body != null) {
                try {
                    // token error code 420 clears the session and sends the user back to the
                    // splash screen
                    if (new JSONObject(body.string()).getInt("token_error_code") == 420) {
                        userSession.clearSession();
                        Intent intent = new Intent(this, SplashScreen.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        // finish removes this screen, so back cannot return to a profile after its
                        // session has been cleared.
                        finish();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }
    /**
     * Always uses CAMERA_REQUEST_CODE, so any permission requested here is handled as the camera
     * case.
     */
    private void requestPermission(String permission) {
        ActivityCompat.requestPermissions(this, new String[]{permission}, CAMERA_REQUEST_CODE);
    }

    public void checkGalleryPermission(int openGalleryCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The request code given here is what onRequestPermissionsResult receives; only
                // GALLERY_REQUEST_CODE is handled there, and a grant opens the gallery.
                requestPermissionsFor(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, openGalleryCode);
            } else {
                openGallery(openGalleryCode);
            }
        } else {
            openGallery(openGalleryCode);
        }
    }
    private void requestPermissionsFor(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }
    private void showConfirmDialog(String title, final String permission) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Ok makes the permission request; Cancel only closes the dialog, so the camera is not
        // opened.
        builder.setMessage(title).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermission(permission);
            }
        })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        // Create the AlertDialog
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String permissions[], @androidx.annotation.NonNull int[] grantResults) {

        switch (requestCode) {
            case GALLERY_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery(GALLERY_REQUEST_CODE);
                } else {
                    Log.e(TAG, "Permission denied");
                    Toast.makeText(activity, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case CAMERA_REQUEST_CODE:
                // Counts as granted only when exactly one result came back and it is a grant; an
                // empty result, as from an interrupted request, or a denial does nothing.
                boolean anyIsGranted = grantResults.length == 1 && grantResults[grantResults.length - 1] ==
                        PackageManager.PERMISSION_GRANTED;
                if (anyIsGranted) {
                    openCamera(CAMERA_REQUEST_CODE);
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
    private void openCamera(int openCameraCode) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app handles image capture, which leads to
        // the "Could not find camera" toast.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File file = null;
            // Create the File where the photo should go
            try {
                // Sets imagePath as a side effect, and onActivityResult later reads that path.
                file = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Toast.makeText(activity, "Please upload image from gallary", Toast.LENGTH_LONG).show();
            }
            // Continue only if the File was successfully created
            if (file != null) {
                // The authority must match a FileProvider declared for this app, or getUriForFile
                // throws.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.alvarex.provati.fileprovider",
                        file);
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);

                // Each app that can answer the capture intent gets read and write access to the
                // URI, so it can write the photo into this app's file.
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                // With EXTRA_OUTPUT the camera writes the full photo to the file, so the result
                // intent's data is not used for this case.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(cameraIntent, openCameraCode);
            }
        } else {
            Toast.makeText(activity, "Could not find camera", Toast.LENGTH_LONG).show();
        }
    }
    public void openGallery(int openGalCode) {
        // ACTION_PICK on external images returns a content URI in the result's data, and
        // onActivityResult turns it into a file path.
        Intent openGalleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(openGalleryIntent, openGalCode);
    }


    /**
     * Returns the DATA column of the first row for the URI, or null when the query gives no
     * cursor or no row.
     */
    @SuppressLint("NewApi")
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        // Only the DATA column, the image's file-system path, is queried.
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader cursorLoader = new CursorLoader(context, contentUri, proj, null,
                null, null);
        // loadInBackground runs the query directly on the calling thread, which is the main thread
        // when called from onActivityResult.
        Cursor cursor = cursorLoader.loadInBackground();

        if (cursor != null) {
            // getColumnIndexOrThrow throws IllegalArgumentException if the provider has no DATA
            // column.
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            String path = cursor.moveToFirst() ? cursor.getString(column_index) : null;
            cursor.close();
            return path;
        } else
            return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks stop here, before super is called and before any file is
        // touched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == CAMERA_REQUEST_CODE) {
            // The camera result carries no data; the photo is read from imagePath, which
            // createImageFile set or onCreate restored.
            pendingFile = new File(imagePath);
            // Compression runs on an I/O thread and the compressed copy is uploaded on the main
            // thread; a compression error is only printed, so nothing is uploaded.
            new Compressor(this)
                    .compressToFileAsFlowable(pendingFile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(compressedFile -> {
                        uploadImage(compressedFile);
                    }, throwable -> {
                        throwable.printStackTrace();
                    });
        } else if (requestCode == GALLERY_REQUEST_CODE && data.getData() != null) {
            Uri contentURI = data.getData();
            // This local imagePath hides the field, so a gallery pick leaves the camera file path
            // unchanged.
            String imagePath = getRealPathFromUri(activity, contentURI);
            // When the provider returns no row, the path is null and the pick is dropped without a
            // message.
            if (contentURI != null && imagePath != null) {
                Log.i(TAG, "Image Path : " + imagePath);
                pendingFile = new File(imagePath);
                new Compressor(this)
                        .compressToFileAsFlowable(pendingFile)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(compressedFile -> {
                            uploadImage(compressedFile);
                        }, throwable -> {
                            throwable.printStackTrace();
                        });

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    // The camera's file path outlives this screen being recreated while the camera is in front
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imagePath", imagePath);
    }

    private File createImageFile() throws IOException {
        // File.createTempFile puts random digits between this prefix and ".jpg", so two captures
        // in the same second still get different names.
        String imageFileName = "imagefile" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        // App-specific external storage, which the camera app reaches only through the
        // FileProvider URI.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
        // Remember the path for the camera result
        imagePath = file.getAbsolutePath();
        return file;
    }
    private void uploadImage(File file) {
        // The file is kept in imageFile, which the multipart part and the session path below both
        // use.
        imageFile= file;

        final Bitmap bitmap = BitmapUtils.decodeScaledFile(file.getAbsolutePath(), 0, 0);
        Log.i(TAG, "Image Path : " + imageFile);


        // User id and type travel as separate text parts next to the file, and both are read from
        // the session.
        final RequestBody id = RequestBody.create(MediaType.parse("multipart/form-data"), userSession.getUserId());
        final RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), userSession.getUserType());
        Log.i(TAG, "getUserID getUserType: " + userSession.getUserId()+userSession.getUserType());

        RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        // The server receives the file under the form field "profile_pic", named after the
        // compressed file.
        final MultipartBody.Part profileImg = MultipartBody.Part.createFormData("profile_pic", imageFile.getName(), mFile);
        // String.valueOf of a File is its path, so the session stores the local compressed path;
        // like the preview on the next line, it is set before the server replies.
        userSession.setProfileImage(String.valueOf(imageFile));
        imageView.setImageBitmap(bitmap);

        // The reply, success or failure, goes to ToastResultObserver on the main thread; the
        // preview and the session path stay as set even if the upload fails.
        apiService.changeProfileImage(profileImg, id, type, userSession.getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ToastResultObserver(this));

    }

}
