public class CreateObject {
	private GameCanvas canvas;
	int enemyNo;
	public CreateObject(GameCanvas c){
	    canvas=c;	
	    // enemyNo is the next free slot in canvas.EnemyObj. Callers set it back to 0 before each
	    // level load.
	    enemyNo=0;
	}
	/**
	 * Scans the 39x39 grid. Each cell holding 10 becomes an Enemy, and cells holding 10 or 12 are
	 * cleared to 0. Enemies beyond maxEnemy are dropped, but their cells are still cleared. Slots
	 * from enemyNo on are emptied first, so no enemy of an earlier level stays.
	 */
	void createEnemy(int arr[][]){
	    for(int k=enemyNo;k<canvas.EnemyObj.length;k++)
	        canvas.EnemyObj[k]=null;
	    for(int i=0;i<39;i++){
	        for(int j=0;j<39;j++){
	            if(arr[j][i]==10){
	                arr[j][i]=0;
	                if(enemyNo<canvas.maxEnemy){
	                    canvas.EnemyObj[enemyNo]=new Enemy(i,j,canvas);
	                    enemyNo++;
	                }
	            }
	            else if(arr[j][i]==12){
	                arr[j][i]=0;
	                System.out.println("crow c col "+i+"  :  :"+j);
	            }
	        }
	    }
	}
	
}
