/*
 * Attaches listeners that turn vertical seek bar movement into camera zoom and exposure
 * compensation, applying each change at once and saving it under a key chosen by the activityname
 * string. Both listeners read maxZoomLevel and brightnessmax when the bar moves, not when they are
 * attached, so the caller can set these fields afterwards; both are 0 until assigned.
 */
package com.sm.camera365;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.widget.SeekBar;

import com.sm.database.SavedataOutdorcamera;
import com.sm.database.SavedataSelfecamera;

public class SeekBarHandel {
    /**
     * Zoom is applied only while progress is below this value; at 0, a camera that supports zoom
     * never changes zoom.
     */
    public int maxZoomLevel;
    /**
     * Offset subtracted from progress to give signed exposure compensation: with brightnessmax 3,
     * progress 0 gives -3 and progress 6 gives +3.
     */
    public int brightnessmax;

    public void zomecontroal(final Camera camera, ResizableCameraPreview mPreview, VerticalSeekBar zomeseekbar, final Activity activity, final String activityname) {
        zomeseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                Camera.Parameters params = camera.getParameters();
                if (params.isZoomSupported()) {
                    // The test is strictly below, so progress equal to maxZoomLevel is ignored.
                    // The save key depends on activityname, ignoring case: "outdor", "party" or
                    // "Selfe". Any other name zooms without saving.
                    if (maxZoomLevel > progress) {
                        try {
                            params.setZoom(progress);
                            camera.setParameters(params);
                            if (activityname.equalsIgnoreCase("outdor")) {
                                SavedataOutdorcamera.savedata(activity, "ZOMEBAR", progress + "");
                            } else if (activityname
                                    .equalsIgnoreCase("party")) {
                                SavedataOutdorcamera.savedata(activity, "ZOMEBAR_PARTYMODE", progress + "");
                            } else if (activityname
                                    .equalsIgnoreCase("Selfe")) {
                                SavedataSelfecamera.savedata(activity, "ZOMEBAR_SELFEMODE", progress + "");
                            }
                        } catch (Exception e) {

                        }
                    }
                } else {
                    // Without zoom support, setZoom is still tried and any error is swallowed;
                    // this path saves nothing.
                    try {
                        Camera.Parameters params1 = camera.getParameters();
                        params1.setZoom(progress);
                        camera.setParameters(params1);
                    } catch (Exception e) {
                    }
                }
            }
        });

    }

    public void brightnessseekbar(Camera.Parameters params, final Camera camera, VerticalSeekBar brightnessseekbar, final Activity activity, final String activityname) {
        brightnessseekbar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress,
                                                  boolean fromUser) {
                        try {

                            Camera.Parameters params = camera.getParameters();

                            // The signed compensation is stored, not the raw progress. Whatever
                            // restores it must add brightnessmax back to set the bar.
                            int compensation = progress - brightnessmax;
                            params.setExposureCompensation(progress
                                    - brightnessmax);
                            camera.setParameters(params);
                            // Values go straight into the "PROJECT_NAME" preferences. The names
                            // matched here, ignoring case, are "out", "party" and "SELFE"; the
                            // outdoor name differs from the "outdor" the zoom listener uses. Any
                            // other name commits no new value.
                            final SharedPreferences prefs = activity
                                    .getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            if (activityname.equalsIgnoreCase("out")) {
                                editor.putString("BRIGHTNES_BAR", compensation + "");
                            } else if (activityname.equalsIgnoreCase("party")) {
                                editor.putString(
                                        "BRIGHTNES_BAR_PARTYMODE", compensation + "");
                            } else if (activityname.equalsIgnoreCase("SELFE")) {
                                editor.putString("BRIGHTNES_BAR_SELFECAMERA", compensation + "");
                            }
                            // commit writes synchronously, and it runs on every progress change
                            // while the bar is dragged.
                            editor.commit();

                        } catch (Exception e) {
                            System.out.println("");
                        }
                    }
                });

    }

}
