/*
 * Runs a Camera2 camera that streams preview frames into a caller's SurfaceTexture and delivers
 * YUV stills to an ImageReader. initCameraInfo stores the target and listener, chooses the lens
 * facing, starts a background handler thread and calls refreshData, which picks the camera id,
 * picture and preview sizes and builds the ImageReader. openCamera then opens the device
 * asynchronously; its callback builds a preview request and a session over both surfaces, and once
 * the session is configured the repeating preview starts. Focus, flash and zoom all change the one
 * shared builder mCaptureRequest and resend it through startPreview. mCameraEnabled gates most
 * public calls; releaseCamera and releaseThread tear the state down.
 */
package com.zero.magicshow.core.camera;

import android.Manifest;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import com.zero.magicshow.common.utils.MagicParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class CameraEngine2 {
    private static final String TAG = CameraEngine2.class.getSimpleName();

    private CameraCharacteristics mCameraCharacteristics;
    /**
     * The single preview request builder, created once a device opens and then changed by
     * clickFocus, autoFocus, switchFlash and both zoom overloads, so each build() carries every
     * setting made before it.
     */
    private CaptureRequest.Builder mCaptureRequest;
    /**
     * Holds the view size and ratio from initCameraInfo, plus the sensor orientation and the
     * picture and preview sizes chosen in refreshData. getCameraInfo returns this same instance.
     */
    private final MagicCameraInfo mCameraInfo = new MagicCameraInfo();

    private Handler mCameraHandler;
    private ImageReader mImageReader;
    private CameraManager mCameraManager;
    private CameraDevice mCameraDevice;
    private CameraCaptureSession mCameraCaptureSession;

    private SurfaceTexture mSurfaceTexture;
    private ImageReader.OnImageAvailableListener mOnImageAvailableListener;
    private String mCameraId;

    /**
     * Cleared when no camera is found, when refreshData throws, when session configuration fails
     * or when a preview capture fails, and set again by any completed preview capture. While it is
     * false, openCamera, takePicture, switchCamera and switchFlash return at once, and clickFocus
     * only reports completion.
     */
    private boolean mCameraEnabled = true;
    private boolean mCanTakePic = true;
    /**
     * Attached to every repeating preview request sent by startPreview.
     */
    private final CameraCaptureSession.CaptureCallback mCaptureCallBack = new CameraCaptureSession.CaptureCallback() {

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
            // Each completed preview frame re-enables the camera, so a single failed frame is
            // undone by the next good one.
            mCanTakePic = true;
            mCameraEnabled = true;
        }

        @Override
        public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
            super.onCaptureFailed(session, request, failure);
            mCameraEnabled = false;
            Log.i(TAG, "开启预览失败-onCaptureFailed");
        }
    };

    /**
     * 前后置摄像头,默认后置
     */
    private int mFacing = CameraCharacteristics.LENS_FACING_BACK;

    /**
     * 放大倍数
     */
    private float mMaxZoom = 0;
    /**
     * Zoom step for the no-argument zoom(), kept between 0 and 9, with mIsEnlarge giving the
     * direction of the sweep.
     */
    private int mCurrentZoom = 0;
    private boolean mIsEnlarge = true;

    /**
     * Started lazily by initCameraInfo. releaseThread swaps in a new, unstarted thread, so the
     * next initCameraInfo starts that thread and builds a new handler on it.
     */
    private HandlerThread mHandlerThread = new HandlerThread("CameraThread");
    /**
     * Counts open errors. Only the first error retries on the other lens; every later error just
     * shows a toast.
     */
    private int openCount = 1;

    /**
     * Must run before openCamera. isFacing true selects the back lens and false the front lens.
     * Any open camera is released first, so calling this again re-targets the engine cleanly.
     */
    public void initCameraInfo(SurfaceTexture surfaceTexture, int width, int height,
                               float ratio, boolean isFacing, ImageReader.OnImageAvailableListener onImageAvailableListener) {
        releaseCamera();

        this.mSurfaceTexture = surfaceTexture;
        this.mOnImageAvailableListener = onImageAvailableListener;

        // Arguments are passed in height, width order.
        mCameraInfo.setData(height, width, ratio);

        if (!isFacing) {
            mFacing = CameraCharacteristics.LENS_FACING_FRONT;
        } else {
            mFacing = CameraCharacteristics.LENS_FACING_BACK;
        }

        if (mCameraManager == null) {
            mCameraManager = (CameraManager) MagicParams.context.getSystemService(Context.CAMERA_SERVICE);
        }

        // A live thread keeps its existing handler. After releaseThread the field holds a fresh
        // thread, so it is started here and given a new handler.
        if (!mHandlerThread.isAlive()) {
            mHandlerThread.start();
            mCameraHandler = new Handler(mHandlerThread.getLooper());
        }

        refreshData();
    }

    /**
     * Picks the first camera whose LENS_FACING equals mFacing, then derives sizes, the zoom limit
     * and a new ImageReader from it. If no lens matches, the id and characteristics from an
     * earlier call stay in place; if there were none, the exception is caught and the camera is
     * disabled.
     */
    public void refreshData() {
        try {
            String[] cameraIds = mCameraManager.getCameraIdList();
            if (cameraIds == null || cameraIds.length == 0) {
                Toast.makeText(MagicParams.context, "没有可用相机", Toast.LENGTH_SHORT).show();
                mCameraEnabled = false;
                return;
            }

            for (String cameraId : cameraIds) {
                CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(cameraId);
                // The first match wins, so on a device with several back cameras the one listed
                // earliest is used.
                if (characteristics.get(CameraCharacteristics.LENS_FACING) == mFacing) {
                    mCameraId = cameraId;
                    mCameraCharacteristics = characteristics;
                    break;
                }
            }

            Log.i(TAG, "mCameraId: " + mCameraId);

            // Sensor orientation in degrees. It is used later by getFocusRect and takePicture.
            mCameraInfo.orientation = mCameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            StreamConfigurationMap map = mCameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

            Log.i(TAG, "图片大小: ");
            // Picture sizes are taken from YUV_420_888 outputs because that is the format the
            // ImageReader is created with below.
            Size pictureSize = getBestSize(map.getOutputSizes(ImageFormat.YUV_420_888));
            mCameraInfo.pictureWidth = pictureSize.getWidth();
            mCameraInfo.pictureHeight = pictureSize.getHeight();

            Log.i(TAG, "预览大小: ");
            Size previewSize = getBestSize(map.getOutputSizes(SurfaceTexture.class));
            mCameraInfo.previewWidth = previewSize.getWidth();
            mCameraInfo.previewHeight = previewSize.getHeight();

            // In landscape the buffer size is set with the chosen preview width and height
            // swapped.
            if (MagicParams.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mSurfaceTexture.setDefaultBufferSize(mCameraInfo.previewHeight, mCameraInfo.previewWidth);
            } else {
                mSurfaceTexture.setDefaultBufferSize(mCameraInfo.previewWidth, mCameraInfo.previewHeight);
            }

            // Upper bound for digital zoom; both zoom methods divide by it.
            mMaxZoom = mCameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            // Allows at most two images to be held at once. The listener runs on mCameraHandler.
            mImageReader = ImageReader.newInstance(mCameraInfo.pictureWidth, mCameraInfo.pictureHeight, ImageFormat.YUV_420_888, 2);
            mImageReader.setOnImageAvailableListener(mOnImageAvailableListener, mCameraHandler);
        } catch (Exception e) {
            e.printStackTrace();
            mCameraEnabled = false;
        }
    }

    /**
     * Keeps sizes whose width/height ratio is within 0.1 of mCameraInfo.ratio. The first such size
     * becomes best, and a later one replaces it only if its width is at least viewWidth and
     * smaller than the current best. Example: ratio 1.333, viewWidth 1080, candidates 4000x3000,
     * 1440x1080, 640x480 in that order. The first is taken, the second replaces it, and the third
     * is rejected because 640 < 1080. If the first match is narrower than viewWidth, no later size
     * can replace it.
     */
    private Size getBestSize(Size[] outputSizes) {
        Size bestSize = null;
        List<Size> nearestSize = new ArrayList<>();

        for (Size size : outputSizes) {
            float ratio = size.getWidth() * 1.0f / size.getHeight();
            Log.i(TAG, "Size: " + size.getWidth() + ", " + size.getHeight() + ", " + ratio);

            if (Math.abs(ratio - mCameraInfo.ratio) < 0.1) {
                nearestSize.add(size);
                //直接寻找宽度
                if (bestSize == null) {
                    //第一个比较接近的
                    bestSize = size;
                } else if (size.getWidth() >= mCameraInfo.viewWidth && bestSize.getWidth() > size.getWidth()) {
                    //找到最小的一个宽度大于viewWidth的
                    bestSize = size;
                }
            }
        }

        // When no size falls within the ratio tolerance, a Size built from the view's own width
        // and height is returned.
        if (bestSize == null) {
            if (nearestSize.isEmpty()) {
                bestSize = new Size(mCameraInfo.viewWidth, mCameraInfo.viewHeight);
            } else {
                bestSize = nearestSize.get(0);
            }
        }

        return bestSize;
    }

    /**
     * Opening is asynchronous: onOpened stores the device and builds the session on
     * mCameraHandler. Exceptions thrown by openCamera itself only show a toast.
     */
    @RequiresPermission(Manifest.permission.CAMERA)
    public void openCamera() {
        if (!mCameraEnabled) {
            return;
        }

        try {
            mCameraManager.openCamera(mCameraId, new CameraDevice.StateCallback() {

                @Override
                public void onOpened(@NonNull CameraDevice camera) {
                    mCameraDevice = camera;
                    createCaptureSession(camera);
                }

                @Override
                public void onDisconnected(@NonNull CameraDevice camera) {
                    camera.close();
                }

                @Override
                public void onError(@NonNull CameraDevice camera, int error) {
                    //拿不到Camera
                    camera.close();
                    // switchCamera flips the lens and reruns refreshData, which sets a new id and
                    // a new ImageReader. openCamera then retries with that new id.
                    if (openCount == 1) {
                        Log.i(TAG, "切换摄像头尝试重新打开");
                        openCount++;
                        switchCamera();
                        openCamera();
                    } else {
                        openCount++;
                        Toast.makeText(MagicParams.context, "打开相机失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }, mCameraHandler);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(MagicParams.context, "打开相机失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The preview request targets only the preview surface; the reader surface is targeted only by
     * takePicture's still request. Auto-flash exposure with the flash off and continuous-picture
     * focus are the defaults that autoFocus later restores. Any exception is printed and no
     * session is created.
     */
    private void createCaptureSession(CameraDevice camera) {
        try {
            mCaptureRequest = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            // Wraps the texture whose buffer size refreshData set.
            Surface surface = new Surface(mSurfaceTexture);

            mCaptureRequest.addTarget(surface);
            mCaptureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
            mCaptureRequest.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
            mCaptureRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

            createCaptureSession(camera, surface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both the preview surface and the reader surface must be declared here, because a request may
     * target only outputs of its session. On Android P and later, an executor runs session
     * callbacks inline on the thread that delivers them; below P they are posted to
     * mCameraHandler.
     */
    private void createCaptureSession(CameraDevice camera, Surface surface) throws Exception {
        CameraCaptureSession.StateCallback captureStateCallback = new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(@NonNull CameraCaptureSession session) {
                mCameraCaptureSession = session;
                startPreview();
            }

            @Override
            public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                mCameraEnabled = false;
                Log.i(TAG, "开启预览失败-onConfigureFailed");
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Log.i(TAG, "Build.VERSION.SDK_INT >= Build.VERSION_CODES.P");
            List<OutputConfiguration> configurations = new ArrayList<>();
            configurations.add(new OutputConfiguration(surface));
            configurations.add(new OutputConfiguration(mImageReader.getSurface()));
            SessionConfiguration sessionConfiguration = new SessionConfiguration(SessionConfiguration.SESSION_REGULAR, configurations, new Executor() {
                @Override
                public void execute(Runnable command) {
                    command.run();
                }
            }, captureStateCallback);
            camera.createCaptureSession(sessionConfiguration);
        } else {
            Log.i(TAG, "Build.VERSION.SDK_INT < Build.VERSION_CODES.P");
            List<Surface> outputs = new ArrayList<>();
            outputs.add(surface);
            outputs.add(mImageReader.getSurface());
            camera.createCaptureSession(outputs, captureStateCallback, mCameraHandler);
        }
    }

    /**
     * Replaces the repeating request with a fresh build of the shared builder, so changes to the
     * builder take effect only after this call. If no session exists yet, the exception is caught
     * and printed.
     */
    private void startPreview() {
        try {
            mCameraCaptureSession.setRepeatingRequest(mCaptureRequest.build(), mCaptureCallBack, mCameraHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MagicCameraInfo getCameraInfo() {
        return mCameraInfo;
    }

    public interface OnFocusCompleteListener {
        void OnFocusComplete();
    }

    /**
     * width and height are the view size; x and y are the touch point. Each early return and the
     * exception path call the listener before leaving. Otherwise it runs from the one-shot
     * capture's completed or failed callback.
     */
    public void clickFocus(int width, int height, float x, float y, OnFocusCompleteListener listener) {
        if (!mCameraEnabled) {
            if (listener != null) {
                listener.OnFocusComplete();
            }
            return;
        }

        Rect focusRect = getFocusRect(width, height, x, y);
        if (focusRect == null) {
            if (listener != null) {
                listener.OnFocusComplete();
            }
            return;
        }

        try {
            // The regions and auto-focus mode go out first as the repeating request, before the
            // triggers are set. That way the triggers reach only the single capture below, not
            // every preview frame.
            mCaptureRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
            // 1000 is the maximum metering weight.
            mCaptureRequest.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{new MeteringRectangle(focusRect, 1000)});
            mCaptureRequest.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[]{new MeteringRectangle(focusRect, 1000)});
            startPreview();

            mCaptureRequest.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            mCaptureRequest.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            mCameraCaptureSession.capture(mCaptureRequest.build(), new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                    super.onCaptureCompleted(session, request, result);
                    if (listener != null) {
                        listener.OnFocusComplete();
                    }

                    // Sets the triggers to cancel and returns the preview to continuous focus once
                    // the one-shot focus is done.
                    autoFocus();
                }

                @Override
                public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
                    super.onCaptureFailed(session, request, failure);
                    if (listener != null) {
                        listener.OnFocusComplete();
                    }

                    autoFocus();
                }
            }, mCameraHandler);
        } catch (Exception e) {
            e.printStackTrace();

            if (listener != null) {
                listener.OnFocusComplete();
            }
            autoFocus();
        }
    }

    /**
     * Sets the triggers to CANCEL, because they stay on the shared builder after clickFocus. The
     * precapture cancel value exists only from Android M on. It also restores continuous focus and
     * auto-flash exposure before resending the preview.
     */
    private void autoFocus() {
        try {
            mCaptureRequest.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mCaptureRequest.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL);
            }

            mCaptureRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            mCaptureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
            startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales the touch point into preview pixels, swapping the preview dimensions when the sensor
     * sits at 90 or 270 degrees. Example: orientation 90 with a 1920x1080 preview gives 1080 wide
     * by 1920 high. A 1080x1920 view touched at (540, 960) maps to focusX 540 and focusY 960. At
     * density 3 the result is Rect(960, 540+cropY, 990, 570+cropY): left comes from focusY, top
     * from focusX. If the builder holds no crop region, the access throws and null is returned.
     */
    private Rect getFocusRect(int width, int height, float x, float y) {
        try {
            DisplayMetrics dm = MagicParams.context.getResources().getDisplayMetrics();

            int previewWidth;
            int previewHeight;
            if (mCameraInfo.orientation == 90 || mCameraInfo.orientation == 270) {
                previewWidth = mCameraInfo.previewHeight;
                previewHeight = mCameraInfo.previewWidth;
            } else {
                previewWidth = mCameraInfo.previewWidth;
                previewHeight = mCameraInfo.previewHeight;
            }

            float focusX = previewWidth * 1.0f / width * x;
            float focusY = previewHeight * 1.0f / height * y;

            Rect cropRegion = mCaptureRequest.get(CaptureRequest.SCALER_CROP_REGION);
            float cropY = (cropRegion.height() - previewHeight) / 2.0f;

            // A 10dp square, rounded to whole pixels.
            int rectHeight = (int) (10 * dm.density + 0.5f);
            int rectWidth = (int) (10 * dm.density + 0.5f);
            return new Rect((int) focusY, (int) (focusX + cropY), (int) (focusY + rectWidth), (int) (focusX + cropY + rectHeight));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The still request is built fresh from the still-capture template, so it carries none of the
     * preview builder's crop, regions or torch. Its image arrives through the listener registered
     * in refreshData.
     */
    public void takePicture() {
        if (!mCameraEnabled) {
            return;
        }

        if (mCameraDevice == null || !mCanTakePic) {
            return;
        }

        try {
            // Only the step counter is reset; the direction flag and the preview crop region are
            // left unchanged.
            mCurrentZoom = 0;
            CaptureRequest.Builder captureRequest = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureRequest.addTarget(mImageReader.getSurface());
            captureRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            captureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
            captureRequest.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
            captureRequest.set(CaptureRequest.JPEG_ORIENTATION, mCameraInfo.orientation);
            mCameraCaptureSession.capture(captureRequest.build(), null, mCameraHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the lens and isFront, releases the device and reloads sizes and the reader, but does
     * not reopen the camera. The caller must call openCamera afterwards, as onError does.
     */
    public void switchCamera() {
        if (!mCameraEnabled) {
            return;
        }

        if (mFacing == CameraCharacteristics.LENS_FACING_BACK) {
            mFacing = CameraCharacteristics.LENS_FACING_FRONT;
            mCameraInfo.isFront = true;
        } else {
            mFacing = CameraCharacteristics.LENS_FACING_BACK;
            mCameraInfo.isFront = false;
        }

        releaseCamera();
        refreshData();
    }

    /**
     * Returns false without any change for the front lens or while disabled; otherwise it returns
     * the requested state. Torch mode is paired with plain AE_MODE_ON because FLASH_MODE takes
     * effect only when the auto-exposure mode is ON or OFF.
     */
    public boolean switchFlash(boolean open) {
        if (!mCameraEnabled) {
            return false;
        }

        if (mFacing == CameraCharacteristics.LENS_FACING_FRONT) {
            return false;
        }

        if (open) {
            mCaptureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            mCaptureRequest.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
        } else {
            mCaptureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
            mCaptureRequest.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
        }
        startPreview();

        return open;
    }

    /**
     * 缩放
     */
    public int zoom() {
        // The step climbs from 0 to 9, then falls back to 0, and so on. The return value is the
        // step plus one, so it ranges over 1 to 10.
        if (mIsEnlarge) {
            mCurrentZoom++;
            if (mCurrentZoom == 9) {
                mIsEnlarge = false;
            }
        } else {
            mCurrentZoom--;
            if (mCurrentZoom == 0) {
                mIsEnlarge = true;
            }
        }

        Rect rect = mCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        // Per-side crop for each step is one twentieth of the size lost at maximum zoom. Example:
        // width 4000 with mMaxZoom 4 gives (4000 - 1000) / 20 = 150. At step 9 each side loses
        // 1350, leaving 1300 pixels of width.
        int cropWidth = (int) ((rect.width() - rect.width() / mMaxZoom) / 20);
        int ctopHeight = (int) ((rect.height() - rect.height() / mMaxZoom) / 20);
        int cropW = cropWidth * mCurrentZoom;
        int cropH = ctopHeight * mCurrentZoom;

        Rect newRect = new Rect(rect.left + cropW, rect.top + cropH, rect.right - cropW, rect.bottom - cropH);
        mCaptureRequest.set(CaptureRequest.SCALER_CROP_REGION, newRect);
        startPreview();

        return mCurrentZoom + 1;
    }

    /**
     * The caller's maxZoom sets how many steps span the range, while the sensor's mMaxZoom sets
     * the limit. Example: width 4000, mMaxZoom 4, maxZoom 10, currentZoom 5 gives 3000 / 20 = 150
     * per step, so each side loses 750 and 2500 pixels remain. mCurrentZoom is not touched.
     */
    public void zoom(float maxZoom, int currentZoom) {
        Rect rect = mCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        float cropWidth = rect.width() - rect.width() / mMaxZoom;
        int cropTopHeight = (int) ((rect.height() - rect.height() / mMaxZoom) / (maxZoom * 2));
        int cropBottomWidth = (int) (cropWidth / (maxZoom * 2)) * currentZoom;
        int cropBottomHeight = cropTopHeight * currentZoom;

        Rect newRect = new Rect(rect.left + cropBottomWidth, rect.top + cropBottomHeight, rect.right - cropBottomWidth, rect.bottom - cropBottomHeight);
        mCaptureRequest.set(CaptureRequest.SCALER_CROP_REGION, newRect);
        startPreview();
    }

    /**
     * Closes the session, then the device, then the reader, nulling each one, so a repeated call
     * finds nulls and does nothing. The handler thread keeps running.
     */
    public void releaseCamera() {
        try {
            if (mCameraCaptureSession != null) {
                mCameraCaptureSession.close();
                mCameraCaptureSession = null;
            }

            if (mCameraDevice != null) {
                mCameraDevice.close();
                mCameraDevice = null;
            }

            if (mImageReader != null) {
                mImageReader.close();
                mImageReader = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * quit ends the looper and drops its pending messages. mCameraHandler still points at the old
     * looper until initCameraInfo builds a new handler.
     */
    public void releaseThread() {
        try {
            mHandlerThread.interrupt();
            mHandlerThread.quit();
            mHandlerThread = new HandlerThread("CameraThread");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
