/*
 * Reads a level layout from the resource /Levels/<n>.TXT into an int grid the caller supplies.
 * loadLevel ignores n of 0 or below, opens the stream into the shared field is, has fillArray
 * parse it and then closes it. A missing file or a failed open only prints a message and leaves
 * the grid unchanged.
 */
import java.io.IOException;
import java.io.InputStream;

public class LevelLoader {
InputStream is;
GameMidlet midlet;
public  LevelLoader(GameMidlet midlet){
	this.midlet= midlet;
	
 
}
public void loadLevel(int level,int [][] levelArray){
     

	if(level>0)
	{    
         is=null;
       try{
       		is =  getClass().getResourceAsStream("/Levels/"+level+".TXT");
 
       		if(is != null)
            {
		         System.out.println("File  Open  :"+level);
				fillArray(levelArray);
                is.close();
            }
            else
            {
			   System.out.println("Could not find the game board for level "+level);
        
            }

		   }catch(IOException ioe)
			{
			  System.out.println("Exception in opening the file  ");
			} 

	   }
}
       
 public void fillArray(int [][] levelArray){
    
	int value=0;
    int j=0;
    int i=0;
   	try{
		System.out.println("Available  ......"+is.available());
	   while((value=is.read())!=-1){
         if(value==0x0a)
		  {
	       i=i+1;
            j=0;
         }
         if((value>=48)&&(value<=57))
         {  levelArray[i][j]=value-48;
            j++;
	       }
         // letters map to tile codes from 10 up; 'g'..'k' are the collectible objects
         if((value>=97)&&(value<=122))
         { 
			if(value==103)
				midlet.canvas.maxObj1++;
			else if(value==104)
				midlet.canvas.maxObj2++;
			else if(value==105)
				midlet.canvas.maxObj3++;
			else if(value==106)
				midlet.canvas.maxObj4++;
			else if(value==107)
				midlet.canvas.maxObj5++;
				
	        levelArray[i][j]=(value+10)-97;
            j++;
	       }
       }
      System.out.println("ARRAY FILLED");
		}catch(IOException ioe)
			{
			  System.out.println("Exception in reading the file ");
			} 
	}

}
