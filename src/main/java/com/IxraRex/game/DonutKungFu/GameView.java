package com.IxraRex.game.DonutKungFu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	
	private GameScene scene;
	private GameThread gameThread;
	
   public GameView(Context context, AttributeSet attrs) {
      super(context, attrs);
      SurfaceHolder holder = getHolder();
      holder.addCallback(this);
   }
   
   public final void setScene(GameScene scene){
	   this.scene = scene;
   }
 
   /* Callback invoked when the Surface has been created and is ready to be used. */
   @Override
   public void surfaceCreated(SurfaceHolder surfaceholder) {
      // A new thread is started on every surface creation, since the previous one is joined and
      // dropped when the surface is destroyed.
      gameThread = new GameThread(getHolder(), scene);
      gameThread.start();
   }
 
   /* Callback invoked when the Surface has been destroyed and must no longer be touched. WARNING: after this method returns, the
    * Surface/Canvas must never be touched again! */
   @Override
   public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        if (gameThread != null) {
             // The thread is interrupted and then joined so drawing has stopped before this
             // callback returns; the surface must not be touched afterwards.
             gameThread.interrupt();
             
           try {
        	   gameThread.join();
           }
           catch (InterruptedException e) {
           }
           
           // Cleared so surfaceChanged ignores size updates until a new surface exists.
           gameThread = null;
        }
   }
 
   /* Callback invoked when the surface dimensions change. */
   @Override
   public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height) {
      // Size changes can arrive while no thread exists; they are skipped then.
      if(gameThread != null){
      gameThread.setSize(width, height);
      }
   }
}
