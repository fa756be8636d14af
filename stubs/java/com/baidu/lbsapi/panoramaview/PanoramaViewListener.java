// Stand-in for the Baidu street-view SDK's view listener (Baidu's street-view renderer cannot run here).
package com.baidu.lbsapi.panoramaview;

public interface PanoramaViewListener {
    void onLoadPanoramaBegin();

    void onLoadPanoramaEnd(String json);

    void onLoadPanoramaError(String error);

    void onDescriptionLoadEnd(String json);

    void onCustomMarkerClick(String key);

    void onMessage(String markName, int markId);

    void onMoveStart();

    void onMoveEnd();
}
